package unnamed;

/**
 * Hears the user's privacy-policy choice, handed to the SDK in its params.
 */
public interface PrivacyPolicyListener {
}
