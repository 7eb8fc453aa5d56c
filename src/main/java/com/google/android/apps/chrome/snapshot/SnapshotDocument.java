/*
 * Holds one snapshot's record and can flatten it into a Parcel and rebuild it. The record covers
 * its ids, title, page and download URIs, MIME types, download-manager ids and two job states.
 * Changes are made by copying: builder() seeds a Builder from every field, the with* calls adjust
 * the Builder's own copies, and build() returns a new document without touching the source. setId
 * is the one exception, changing an instance in place. Unset values are null, 0 or the -1 markers,
 * depending on which constructor made the document.
 */
package com.google.android.apps.chrome.snapshot;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Describes a snapshot document: its job IDs, states, and the URIs and IDs used with the
 * download manager. Instances are filled out through the Builder class.
 */
public class SnapshotDocument implements Parcelable {
    /**
     * Id given by the constructor that takes no id. Builder.withId accepts it, since it ignores
     * only 0.
     */
    public static final int NO_ID = -1;
    /**
     * Marker for an unset create time. withCreateTimeIfNewer also treats 0 as unset.
     */
    private static final long NO_CREATE_TIME = -1L;

    /**
     * NO_ID when made by the constructor without an id, but 0 when made through createBuilder,
     * because the private constructor leaves Java defaults.
     */
    int mId;
    long mCreateTime;
    String mSnapshotId;
    String mPrinterId;
    String mJobId;
    String mPageUrlJobId;
    String mTitle;
    /**
     * Returned by getPageUri and set through withUri.
     */
    Uri mUri;
    Uri mDownloadUri;
    Uri mPageUrlDownloadUri;
    String mMimeType;
    String mPageUrlMimeType;
    Uri mLocalUri;
    /**
     * For this and mPageUrlDownloadId, the Builder never copies a 0 over the current value.
     */
    long mDownloadId;
    long mPageUrlDownloadId;
    /**
     * null while unset; withStateIfNotSet and withPageUrlStateIfNotSet test for that null.
     */
    SnapshotJobState mState;
    PageUrlJobState mPageUrlState;

    /**
     * Leaves every field at its Java default (0 or null), so createBuilder starts from id 0 and
     * create time 0 rather than the -1 markers.
     */
    private SnapshotDocument() {
    }

    /**
     * Stores every argument as given, nulls included; Builder.build() calls this with all of its
     * working values.
     */
    public SnapshotDocument(int id, long createTime, String snapshotId, String printerId,
            String jobId, String pageUrlJobId, String title, Uri uri, Uri downloadUri,
            Uri pageUrlDownloadUri, String mimeType, String pageUrlMimeType,
            Uri localUri, long downloadId, long pageUrlDownloadId, SnapshotJobState state,
            PageUrlJobState pageUrlState) {
        mId = id;
        mCreateTime = createTime;
        mSnapshotId = snapshotId;
        mPrinterId = printerId;
        mJobId = jobId;
        mPageUrlJobId = pageUrlJobId;
        mTitle = title;
        mUri = uri;
        mDownloadUri = downloadUri;
        mPageUrlDownloadUri = pageUrlDownloadUri;
        mMimeType = mimeType;
        mPageUrlMimeType = pageUrlMimeType;
        mLocalUri = localUri;
        mDownloadId = downloadId;
        mPageUrlDownloadId = pageUrlDownloadId;
        mState = state;
        mPageUrlState = pageUrlState;
    }

    /**
     * Same as the full constructor but with mId set to NO_ID; setId can assign the id later.
     */
    public SnapshotDocument(long createTime, String snapshotId, String printerId, String jobId,
            String pageUrlJobId, String title, Uri uri, Uri downloadUri, Uri pageUrlDownloadUri,
            String mimeType, String pageUrlMimeType, Uri localUri, long downloadId,
            long pageUrlDownloadId, SnapshotJobState state, PageUrlJobState pageUrlState) {
        this(NO_ID, createTime, snapshotId, printerId, jobId, pageUrlJobId, title, uri, downloadUri,
                pageUrlDownloadUri, mimeType, pageUrlMimeType, localUri, downloadId,
                pageUrlDownloadId, state, pageUrlState);
    }

    /**
     * Starts a Builder from an empty document whose starting values come from the private
     * constructor.
     */
    public static Builder createBuilder() {
        return new SnapshotDocument().builder();
    }

    /**
     * The Builder copies this document's fields when it is made, so a later setId on this instance
     * is not seen by it.
     */
    public Builder builder() {
        return new Builder(this);
    }

    /**
     * 0 tells the platform the parcel holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public long getCreateTime() {
        return mCreateTime;
    }

    public long getDownloadId() {
        return mDownloadId;
    }

    public Uri getDownloadUri() {
        return mDownloadUri;
    }

    public int getId() {
        return mId;
    }

    public String getJobId() {
        return mJobId;
    }

    public Uri getLocalUri() {
        return mLocalUri;
    }

    public String getMimeType() {
        return mMimeType;
    }

    public Uri getPageUri() {
        return mUri;
    }

    public long getPageUrlDownloadId() {
        return mPageUrlDownloadId;
    }

    public Uri getPageUrlDownloadUri() {
        return mPageUrlDownloadUri;
    }

    public String getPageUrlJobId() {
        return mPageUrlJobId;
    }

    public String getPageUrlMimeType() {
        return mPageUrlMimeType;
    }

    public PageUrlJobState getPageUrlState() {
        return mPageUrlState;
    }

    public String getPrinterId() {
        return mPrinterId;
    }

    public String getSnapshotId() {
        return mSnapshotId;
    }

    public SnapshotJobState getState() {
        return mState;
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * Changes this instance in place, unlike the Builder, which always produces a new document.
     */
    public void setId(int id) {
        mId = id;
    }

    @Override
    public String toString() {
        // Strings and states are wrapped in quotes, so a null one prints as 'null'.
        return "SnapshotDocument{" +
                   "mId=" + mId +
                   ", mCreateTime=" + mCreateTime +
                   ", mSnapshotId='" + mSnapshotId + '\'' +
                   ", mPrinterId='" + mPrinterId + '\'' +
                   ", mJobId='" + mJobId + '\'' +
                   ", mPageUrlJobId='" + mPageUrlJobId + '\'' +
                   ", mTitle='" + mTitle + '\'' +
                   ", mUri=" + mUri +
                   ", mDownloadUri=" + mDownloadUri +
                   ", mPageUrlDownloadUri=" + mPageUrlDownloadUri +
                   ", mMimeType='" + mMimeType + '\'' +
                   ", mPageUrlMimeType='" + mPageUrlMimeType + '\'' +
                   ", mLocalUri=" + mLocalUri +
                   ", mDownloadId=" + mDownloadId +
                   ", mPageUrlDownloadId=" + mPageUrlDownloadId +
                   ", mState='" + mState + '\'' +
                   ", mPageUrlState='" + mPageUrlState + '\'' +
                   '}';
    }

    /**
     * Writes fields in a fixed order that the Parcel constructor reads back one for one. Adding,
     * removing or reordering a field here needs the same change there, or every later field is
     * read into the wrong slot.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(mId);
        out.writeLong(mCreateTime);
        out.writeString(mSnapshotId);
        out.writeString(mPrinterId);
        out.writeString(mJobId);
        out.writeString(mPageUrlJobId);
        out.writeString(mTitle);
        // Each Uri is written as its string form, with null written as a null string so the reader
        // can restore null.
        out.writeString(mUri == null ? null : mUri.toString());
        out.writeString(mDownloadUri == null ? null : mDownloadUri.toString());
        out.writeString(mPageUrlDownloadUri == null ? null : mPageUrlDownloadUri.toString());
        out.writeString(mMimeType);
        out.writeString(mPageUrlMimeType);
        out.writeString(mLocalUri == null ? null : mLocalUri.toString());
        out.writeLong(mDownloadId);
        out.writeLong(mPageUrlDownloadId);
        // Both states are stored by their toValue string and turned back by fromValue on read.
        out.writeString(mState == null ? null : mState.toValue());
        out.writeString(mPageUrlState == null ? null : mPageUrlState.toValue());
    }

    /**
     * Package-private so CREATOR can call it; it must read in exactly writeToParcel's order.
     */
    SnapshotDocument(Parcel in) {
        mId = in.readInt();
        mCreateTime = in.readLong();
        mSnapshotId = in.readString();
        mPrinterId = in.readString();
        mJobId = in.readString();
        mPageUrlJobId = in.readString();
        mTitle = in.readString();
        // strUri is reused for each of the four Uri fields; a null string means that Uri was null
        // when written.
        String strUri = in.readString();
        mUri = strUri == null ? null : Uri.parse(strUri);
        strUri = in.readString();
        mDownloadUri = strUri == null ? null : Uri.parse(strUri);
        strUri = in.readString();
        mPageUrlDownloadUri = strUri == null ? null : Uri.parse(strUri);
        mMimeType = in.readString();
        mPageUrlMimeType = in.readString();
        strUri = in.readString();
        mLocalUri = strUri == null ? null : Uri.parse(strUri);
        mDownloadId = in.readLong();
        mPageUrlDownloadId = in.readLong();
        String state = in.readString();
        // SnapshotJobState.fromValue throws IllegalArgumentException if the stored string matches
        // no state, so such a parcel cannot be read.
        mState = state == null ? null : SnapshotJobState.fromValue(state);
        state = in.readString();
        mPageUrlState = state == null ? null : PageUrlJobState.fromValue(state);
    }

    /**
     * The platform reads this static field to rebuild SnapshotDocument objects from a Parcel.
     */
    public static Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public SnapshotDocument createFromParcel(Parcel in) {
            return new SnapshotDocument(in);
        }

        @Override
        public SnapshotDocument[] newArray(int size) {
            return new SnapshotDocument[size];
        }
    };

    /**
     * Builder class for building up SnapshotDocument instances. Each setter only overrides the
     * current value when it is given a set value.
     */
    public static class Builder {
        /**
         * Source document; only read in the constructor to seed the temp fields, and build() never
         * modifies it.
         */
        final SnapshotDocument document;
        /**
         * The temp fields are working copies of every document field. The setters change only
         * these, and build() passes them all to the full constructor.
         */
        private long mTempCreateTime;
        private int mTempId;
        private String mTempJobId;
        private String mTempMimeType;
        private String mTempPageUrlJobId;
        private String mTempPageUrlMimeType;
        private PageUrlJobState mTempPageUrlState;
        private String mTempPrinterId;
        private long mTempDownloadId;
        private Uri mTempDownloadUri;
        private Uri mTempLocalUri;
        private long mTempPageUrlDownloadId;
        private Uri mTempPageUrlDownloadUri;
        private String mTempSnapshotId;
        private SnapshotJobState mTempState;
        private String mTempTitle;
        private Uri mTempUri;

        /**
         * Copies every field of snapshotDocument into the temp fields, sharing the same object
         * references.
         */
        Builder(SnapshotDocument snapshotDocument) {
            document = snapshotDocument;
            mTempId = document.mId;
            mTempCreateTime = document.mCreateTime;
            mTempSnapshotId = document.mSnapshotId;
            mTempPrinterId = document.mPrinterId;
            mTempJobId = document.mJobId;
            mTempPageUrlJobId = document.mPageUrlJobId;
            mTempTitle = document.mTitle;
            mTempUri = document.mUri;
            mTempDownloadUri = document.mDownloadUri;
            mTempPageUrlDownloadUri = document.mPageUrlDownloadUri;
            mTempMimeType = document.mMimeType;
            mTempPageUrlMimeType = document.mPageUrlMimeType;
            mTempLocalUri = document.mLocalUri;
            mTempDownloadId = document.mDownloadId;
            mTempPageUrlDownloadId = document.mPageUrlDownloadId;
            mTempState = document.mState;
            mTempPageUrlState = document.mPageUrlState;
        }

        /**
         * Each call returns a new instance, so one Builder can build several documents from its
         * current values.
         */
        public SnapshotDocument build() {
            SnapshotDocument tempSnapshotDocument = new SnapshotDocument(mTempId, mTempCreateTime,
                    mTempSnapshotId, mTempPrinterId, mTempJobId, mTempPageUrlJobId, mTempTitle, mTempUri,
                    mTempDownloadUri, mTempPageUrlDownloadUri, mTempMimeType, mTempPageUrlMimeType,
                    mTempLocalUri, mTempDownloadId, mTempPageUrlDownloadId, mTempState,
                    mTempPageUrlState);
            return tempSnapshotDocument;
        }

        /**
         * Keeps the smaller time despite its name. It replaces the held value when that value is
         * -1 or 0 (unset), or when createTime is less. For example, with 500 held, 300 replaces it
         * but 700 leaves 500; with 0 held, 700 is taken.
         */
        public Builder withCreateTimeIfNewer(long createTime) {
            if (mTempCreateTime == NO_CREATE_TIME
                    || mTempCreateTime == 0
                    || createTime < mTempCreateTime) {
                mTempCreateTime = createTime;
            }
            return this;
        }

        /**
         * 0 is ignored, so this cannot clear a download id; any other value, -1 included, replaces
         * it.
         */
        public Builder withDownloadId(long downloadId) {
            if (downloadId != 0) {
                mTempDownloadId = downloadId;
            }
            return this;
        }

        public Builder withDownloadUri(Uri downloadUri) {
            if (downloadUri != null) {
                mTempDownloadUri = downloadUri;
            }
            return this;
        }

        /**
         * 0 is ignored, so a builder from createBuilder keeps id 0 unless given a nonzero id;
         * NO_ID (-1) is accepted.
         */
        public Builder withId(int id) {
            if (id != 0) {
                mTempId = id;
            }
            return this;
        }

        /**
         * As with every reference setter here, null is ignored, so these fields cannot be cleared
         * back to null through the Builder.
         */
        public Builder withJobId(String jobId) {
            if (jobId != null) {
                mTempJobId = jobId;
            }
            return this;
        }

        public Builder withLocalUri(Uri localUri) {
            if (localUri != null) {
                mTempLocalUri = localUri;
            }
            return this;
        }

        public Builder withMimeType(String mimeType) {
            if (mimeType != null) {
                mTempMimeType = mimeType;
            }
            return this;
        }

        public Builder withPageUrlDownloadId(long pageUrlDownloadId) {
            if (pageUrlDownloadId != 0) {
                mTempPageUrlDownloadId = pageUrlDownloadId;
            }
            return this;
        }

        public Builder withPageUrlDownloadUri(Uri pageUrlDownloadUri) {
            if (pageUrlDownloadUri != null) {
                mTempPageUrlDownloadUri = pageUrlDownloadUri;
            }
            return this;
        }

        public Builder withPageUrlJobId(String pageUrlJobId) {
            if (pageUrlJobId != null) {
                mTempPageUrlJobId = pageUrlJobId;
            }
            return this;
        }

        public Builder withPageUrlMimeType(String pageUrlMimeType) {
            if (pageUrlMimeType != null) {
                mTempPageUrlMimeType = pageUrlMimeType;
            }
            return this;
        }

        public Builder withPageUrlState(PageUrlJobState pageUrlState) {
            if (pageUrlState != null) {
                mTempPageUrlState = pageUrlState;
            }
            return this;
        }

        /**
         * Sets the page URL state only when none is held yet, so a state already copied from the
         * document wins over this one.
         */
        public Builder withPageUrlStateIfNotSet(PageUrlJobState pageUrlState) {
            if (mTempPageUrlState == null && pageUrlState != null) {
                return withPageUrlState(pageUrlState);
            }
            return this;
        }

        public Builder withPrinterId(String printerId) {
            if (printerId != null) {
                mTempPrinterId = printerId;
            }
            return this;
        }

        public Builder withSnapshotId(String snapshotId) {
            if (snapshotId != null) {
                mTempSnapshotId = snapshotId;
            }
            return this;
        }

        public Builder withState(SnapshotJobState state) {
            if (state != null) {
                mTempState = state;
            }
            return this;
        }

        /**
         * An existing job state is kept, whereas withState would overwrite it; a null argument
         * changes nothing either way.
         */
        public Builder withStateIfNotSet(SnapshotJobState state) {
            if (mTempState == null && state != null) {
                return withState(state);
            }
            return this;
        }

        public Builder withTitle(String title) {
            if (title != null) {
                mTempTitle = title;
            }
            return this;
        }

        public Builder withUri(Uri uri) {
            if (uri != null) {
                mTempUri = uri;
            }
            return this;
        }
    }
}
