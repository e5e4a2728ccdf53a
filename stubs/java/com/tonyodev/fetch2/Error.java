// Stand-in for the Fetch 2 download library, which no registry here serves: only the members the
// app calls, written from its callers (see README, "Stand-ins").
package com.tonyodev.fetch2;

/**
 * Why a download failed.
 */
public enum Error {
    INVALID_URL, REQUEST_NOT_SUCCESSFUL, CONNECTION_FAILED, FILE_NOT_CREATED
}
