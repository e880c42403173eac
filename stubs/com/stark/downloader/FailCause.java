// Stand-in for the maker's downloader module com.stark.downloader (not served): why a download
// failed, handed to Downloader.ICallback.onFail.
package com.stark.downloader;

/**
 * The reason a download task failed.
 */
public enum FailCause {
    /** The server answered with an HTTP error status. */
    HTTP_ERROR,
    /** The connection or the file write failed. */
    IO_ERROR
}
