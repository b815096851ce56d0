/*
 * Fetches a local file for image loading: transform ignores its continuation argument and wraps
 * the file in a data source on the default file system, tagged as coming from disk.
 */
package unnamed;

import android.webkit.MimeTypeMap;

import java.io.File;

public final class FileImageFetcher implements ValueTransform{

    public final File file;

    public FileImageFetcher(File file){
        this.file = file;
    }

    @Override //unnamed.ValueTransform
    public final Object transform(Continuation2 continuation2) {
        // The MIME type is looked up from the extension part of the file name; MimeTypeMap returns
        // null for an extension it does not know, and that null is passed on.
        return new FetchResult(
                new FileDataSource(PathConverter.toFilePath(this.file), FileSystems.DEFAULT, null, null),
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(StringUtils.substringAfterLast('.', this.file.getName(), "")),
                DataSource.DISK
        );
    }
}
