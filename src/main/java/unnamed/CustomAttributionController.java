package unnamed;

/**
 * The host's own attribution, handed to the SDK in its params.
 */
public interface CustomAttributionController {
}
