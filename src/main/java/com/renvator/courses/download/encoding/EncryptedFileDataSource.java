/*
 * Serves decrypted bytes of a local file to ExoPlayer. open derives the counter for the 16-byte
 * block holding the requested position and re-initialises the shared cipher. It then skips the
 * file to that block and drops the bytes before the position. read hands out at most
 * bytesRemaining bytes, and close ends the transfer. The cipher is reused, so one instance serves
 * one open stream at a time.
 */
package com.renvator.courses.download.encoding;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Reads a file encrypted with AES/CTR and gives its plain bytes, from any position: the counter is
 * moved to the position's block, so reading need not start at the beginning.
 */
class EncryptedFileDataSource extends BaseDataSource {
    private static final int BLOCK = 16;

    private final Cipher cipher;
    private final SecretKeySpec secretKeySpec;
    private final IvParameterSpec ivParameterSpec;
    private Uri uri;
    private InputStream stream;
    private long bytesRemaining;
    private boolean opened;

    EncryptedFileDataSource(Cipher cipher, SecretKeySpec secretKeySpec, IvParameterSpec ivParameterSpec) {
        super(false);
        this.cipher = cipher;
        this.secretKeySpec = secretKeySpec;
        this.ivParameterSpec = ivParameterSpec;
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        uri = dataSpec.uri;
        transferInitializing(dataSpec);
        File file = new File(uri.getPath());
        // For example, position 37 gives blockStart 32, block index 2, and 5 decrypted bytes
        // dropped below.
        long blockStart = dataSpec.position - dataSpec.position % BLOCK;
        try {
            // The IV is read as an unsigned number and the block index is added, so block 2 uses
            // IV + 2.
            byte[] counter = new BigInteger(1, ivParameterSpec.getIV()).add(BigInteger.valueOf(blockStart / BLOCK)).toByteArray();
            byte[] iv = new byte[BLOCK];
            int copy = Math.min(counter.length, BLOCK);
            // Right-aligns the counter in 16 bytes: a leading sign byte from toByteArray is
            // dropped, a short array is zero-padded, and a sum past 2^128 wraps.
            System.arraycopy(counter, counter.length - copy, iv, BLOCK - copy, copy);
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(iv));
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        FileInputStream input = new FileInputStream(file);
        // A short skip, e.g. a file shorter than blockStart, closes the input and throws
        // EOFException.
        if (input.skip(blockStart) != blockStart) {
            input.close();
            throw new EOFException();
        }
        stream = new CipherInputStream(input, cipher);
        for (long skip = dataSpec.position - blockStart; skip > 0; skip--)
            if (stream.read() < 0)
                throw new EOFException();
        // An unset length means everything from the position to the end of the file's byte length.
        bytesRemaining = dataSpec.length != C.LENGTH_UNSET ? dataSpec.length : file.length() - dataSpec.position;
        opened = true;
        transferStarted(dataSpec);
        return bytesRemaining;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        if (readLength == 0)
            return 0;
        if (bytesRemaining == 0)
            return C.RESULT_END_OF_INPUT;
        // Capped at bytesRemaining; the int cast holds because readLength bounds the minimum.
        int read = stream.read(buffer, offset, (int) Math.min(readLength, bytesRemaining));
        if (read < 0)
            return C.RESULT_END_OF_INPUT;
        bytesRemaining -= read;
        bytesTransferred(read);
        return read;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public void close() throws IOException {
        uri = null;
        try {
            if (stream != null)
                stream.close();
        } finally {
            stream = null;
            // transferEnded runs once per successful open, even if close is repeated or open
            // failed.
            if (opened) {
                opened = false;
                transferEnded();
            }
        }
    }
}
