/*
 * Indexes a collection of SnapshotDocuments by an id that each subclass picks in getValidId.
 * Documents with a null id are skipped, and when two documents share an id the later one wins.
 */
package com.google.android.apps.chrome.snapshot;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

abstract class DatabaseChangeCalculator$SnapshotMapMaker {

    private Map mDocumentMap;

    protected DatabaseChangeCalculator$SnapshotMapMaker() {
        super();
        this.mDocumentMap = new HashMap();
    }

    protected Map createMap(Collection documents) {
        // One map is cleared and refilled on every call, so each result replaces the one this
        // instance returned before.
        this.mDocumentMap.clear();
        Iterator iter = documents.iterator();
        while (iter.hasNext()) {
            SnapshotDocument document = ((SnapshotDocument) iter.next());
            String id = this.getValidId(document);
            if (id != null) {
                this.mDocumentMap.put(id, document);
            }
        }
        return this.mDocumentMap;
    }

    abstract protected String getValidId(SnapshotDocument document);
}
