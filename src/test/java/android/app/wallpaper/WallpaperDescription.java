// Test-only shim for the host, not app code: Robolectric 4.18.1's ShadowWallpaperManager names this
// Android 16 class in a method signature, and SDK 35's android-all lacks it, so without this class
// WallpaperManager can't even load under Robolectric. Nothing calls it.
package android.app.wallpaper;

public final class WallpaperDescription {
}
