package app.handler;

/**
 * The loader's data handler; a loader creates one when it has none.
 */
public final class DataHandler {
}
