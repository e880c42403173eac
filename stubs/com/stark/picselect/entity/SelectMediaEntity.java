// Stand-in for the maker's picture selector module com.stark.picselect (not served): one media
// file found on the device.
package com.stark.picselect.entity;

/**
 * A device media file: its content uri (as a string), file path, display name and size in bytes,
 * whether the user checked it, and the private copy path set once it has been copied (Android Q+).
 */
public class SelectMediaEntity {

    private final String uri;
    private final String path;
    private final String mediaName;
    private final long size;
    private String androidQPath;
    private boolean checked;

    public SelectMediaEntity(String uri, String path, String mediaName, long size) {
        this.uri = uri;
        this.path = path;
        this.mediaName = mediaName;
        this.size = size;
    }

    public String getUri() {
        return uri;
    }

    public String getPath() {
        return path;
    }

    public String getMediaName() {
        return mediaName;
    }

    public long getSize() {
        return size;
    }

    public void setAndroidQPath(String androidQPath) {
        this.androidQPath = androidQPath;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
