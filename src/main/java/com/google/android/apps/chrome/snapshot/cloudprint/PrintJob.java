package com.google.android.apps.chrome.snapshot.cloudprint;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Represents a specific print job ready for download locally.
 */
public class PrintJob implements Parcelable {
    /**
     * Sentinel passed as createTime when the server gives no creation time.
     */
    public static final long NO_CREATE_TIME = -1;

    /**
     * Parcelable creator. It rebuilds a job through the Parcel constructor, which reads fields in
     * writeToParcel order.
     */
    public static Parcelable.Creator<PrintJob> CREATOR = new Parcelable.Creator<PrintJob>() {
        @Override
        public PrintJob createFromParcel(Parcel source) {
            return new PrintJob(source);
        }

        @Override
        public PrintJob[] newArray(int size) {
            return new PrintJob[size];
        }
    };

    private final Uri mDownloadUri;

    private final String mJobId;

    private final JobData mJobData;

    private final String mMimeType;

    private final String mTitle;

    private long mCreateTime;

    /**
     * The read order must match writeToParcel exactly: job id, create time, title, URI string,
     * MIME type, job data. A mismatch silently shifts fields.
     */
    PrintJob(Parcel parcel) {
        mJobId = parcel.readString();
        mCreateTime = parcel.readLong();
        mTitle = parcel.readString();

        String uriString = parcel.readString();
        // A null URI travels as a null string and comes back as null rather than an empty Uri.
        mDownloadUri = uriString == null ? null : Uri.parse(uriString);
        mMimeType = parcel.readString();
        // The class loader of PrintJob is used so the nested JobData class can be found when
        // unparcelling.
        mJobData = parcel.readParcelable(getClass().getClassLoader());
    }

    /**
     * A PrintJob instance.
     *
     * Use {@link #NO_CREATE_TIME} if create time is not available.
     *
     * @param jobId Id of the print job.
     * @param createTime Create time of the print job.
     * @param title Title of the print job.
     * @param downloadUri A URI from which the document can be downloaded.
     * @param mimeType MIME-type of the document that can be downloaded via {@code downloadUri}.
     * @param jobData {@link JobData} associated with this print job.
     */
    public PrintJob(String jobId, long createTime, String title, Uri downloadUri,
            String mimeType, JobData jobData) {
        mJobId = jobId;
        mCreateTime = createTime;
        mTitle = title;
        mDownloadUri = downloadUri;
        mMimeType = mimeType;
        mJobData = jobData;
    }

    @Override
    public int describeContents() {
        // Holds no file descriptors, so there are no special content flags.
        return 0;
    }

    public long getCreateTime() {
        return mCreateTime;
    }

    public Uri getDownloadUri() {
        return mDownloadUri;
    }

    public JobData getJobData() {
        return mJobData;
    }

    public String getJobId() {
        return mJobId;
    }

    public String getMimeType() {
        return mMimeType;
    }

    public String getTitle() {
        return mTitle;
    }

    public boolean hasJobData() {
        return mJobData != null;
    }

    @Override
    public String toString() {
        return "PrintJob{"
                + "mJobId='" + mJobId + '\''
                + ", mCreateTime=" + mCreateTime
                + ", mTitle='" + mTitle + '\''
                + ", mDownloadUri=" + mDownloadUri
                + ", mMimeType='" + mMimeType + '\''
                + ", mJobData=" + mJobData
                + '}';
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(mJobId);
        parcel.writeLong(mCreateTime);
        parcel.writeString(mTitle);
        // A null URI is written as a null string, which the Parcel constructor maps back to null.
        parcel.writeString(mDownloadUri == null ? null : mDownloadUri.toString());
        parcel.writeString(mMimeType);
        // Flags are passed through unchanged to the nested JobData.
        parcel.writeParcelable(mJobData, i);
    }

    /**
     * Stores opaque print job data from the server
     */
    public static class JobData implements Parcelable {
        public static Parcelable.Creator<JobData> CREATOR = new Parcelable.Creator<JobData>() {
            @Override
            public JobData createFromParcel(Parcel source) {
                return new JobData(source);
            }

            @Override
            public JobData[] newArray(int size) {
                return new JobData[size];
            }
        };

        private final String mSnapshotId;

        private final Uri mUri;
        private final String mType;

        /**
         * Reads the snapshot id, the URI string and then the type, mirroring writeToParcel. A null
         * URI string becomes a null Uri.
         */
        JobData(Parcel parcel) {
            mSnapshotId = parcel.readString();

            String uriString = parcel.readString();
            mUri = uriString == null ? null : Uri.parse(uriString);
            mType = parcel.readString();
        }

        /**
         * A JobData instance.
         *
         * @param snapshotId A unique identifier of this archived Snapshot.
         * @param uri A {@link Uri} from which this Snapshot could be downloaded.
         * @param type A mime type for the saved Snapshot.
         */
        public JobData(String snapshotId, Uri uri, String type) {
            mSnapshotId = snapshotId;
            mUri = uri;
            mType = type;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * @return Snapshot ID, unique to this archived Snapshot.
         */
        public String getSnapshotId() {
            return mSnapshotId;
        }

        /**
         * @return Type of the archived Snapshot.
         */
        public String getType() {
            return mType;
        }

        /**
         * @return {@link Uri} of the archived Snapshot.
         */
        public Uri getUri() {
            return mUri;
        }

        @Override
        public String toString() {
            return "JobData{"
                    + "mSnapshotId='" + mSnapshotId + '\''
                    + ", mUri=" + mUri
                    + ", mType='" + mType + '\''
                    + '}';
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(mSnapshotId);
            // A null URI is written as a null string so the reader can restore null.
            parcel.writeString(mUri == null ? null : mUri.toString());
            parcel.writeString(mType);
        }
    }
}
