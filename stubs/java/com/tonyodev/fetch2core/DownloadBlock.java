// Stand-in for the Fetch 2 download library, which no registry here serves: only the members the
// app calls, written from its callers (see README, "Stand-ins").
package com.tonyodev.fetch2core;

/**
 * A part of a download; this stand-in downloads in one block and reports none.
 */
public interface DownloadBlock {
}
