/*
 * writeTo wraps the destination stream in a CountingOutputStream, so every write made while the
 * parts are serialized passes through the counter. The counter reports the running total to the
 * listener after each write.
 */
package network;

import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * A multipart upload body that reports how many bytes have been written, so an upload screen
 * can show its progress.
 */
@SuppressWarnings("deprecation")
public class AndroidMultiPartEntity extends MultipartEntity {

    private final ProgressListener listener;

    public AndroidMultiPartEntity(final ProgressListener listener) {
        super(HttpMultipartMode.BROWSER_COMPATIBLE);
        this.listener = listener;
    }

    @Override
    public void writeTo(final OutputStream outstream) throws IOException {
        // A new counter starting at zero is made on each call, so writing the entity a second time
        // restarts the reported progress.
        super.writeTo(new CountingOutputStream(outstream, this.listener));
    }

    public interface ProgressListener {
        void transferred(long num);
    }

    public static class CountingOutputStream extends FilterOutputStream {

        private final ProgressListener listener;
        /**
         * The total counts every byte written, including multipart boundaries and part headers,
         * not only file contents.
         */
        private long transferred;

        public CountingOutputStream(final OutputStream out, final ProgressListener listener) {
            super(out);
            this.listener = listener;
            this.transferred = 0;
        }

        @Override
        public void write(byte[] b, int off, int len) throws IOException {
            // A whole block goes to the stream in one call instead of byte by byte, and the count
            // grows only after the write succeeds, so a failed write is never reported.
            out.write(b, off, len);
            this.transferred += len;
            // The listener must not be null, as it is called without a check on every write.
            this.listener.transferred(this.transferred);
        }

        @Override
        public void write(int b) throws IOException {
            out.write(b);
            this.transferred++;
            this.listener.transferred(this.transferred);
        }
    }
}
