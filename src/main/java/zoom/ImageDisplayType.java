package zoom;

/**
 * How ImageViewTouch places its bitmap in the view.
 */
public enum ImageDisplayType {
    /** Centred and scaled to fit the view, keeping the aspect ratio. */
    FIT_TO_SCREEN
}
