package unnamed;

/**
 * Receives the result of a {@code BaseNetController} get/post.
 */
public interface Callback<T> {

    void onResult(T t);
}
