package unnamed;

import androidx.annotation.NonNull;

/**
 * Hears that a pull-to-refresh web view was pulled down to refresh.
 */
public interface ScrollListener {

    void onScrollChanged(@NonNull ScrollEvent event);
}
