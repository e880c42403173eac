// Stand-in for the Android 16 class android.app.wallpaper.WallpaperDescription, missing from the
// Android 15 runtime jar: Robolectric 4.18.1's ShadowWallpaperManager names it in one method
// signature, so WallpaperManager cannot load without it. Only the name is needed.
package android.app.wallpaper;

/**
 * The package and class name must stay exactly as they are; an empty body is enough because only
 * the type is looked up.
 */
public final class WallpaperDescription {
}
