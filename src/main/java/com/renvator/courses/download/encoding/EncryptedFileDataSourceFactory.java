package com.renvator.courses.download.encoding;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Makes the data sources that play a downloaded lesson encrypted with AES/CTR.
 */
public class EncryptedFileDataSourceFactory implements DataSource.Factory {
    private final Cipher cipher;
    private final SecretKeySpec secretKeySpec;
    private final IvParameterSpec ivParameterSpec;
    private final TransferListener listener;

    public EncryptedFileDataSourceFactory(Cipher cipher, SecretKeySpec secretKeySpec, IvParameterSpec ivParameterSpec,
                                          TransferListener listener, int startPosition) {
        // startPosition is where the lesson resumes, in milliseconds: the player seeks there and
        // the data source then reads from the byte position it asks for.
        this.cipher = cipher;
        this.secretKeySpec = secretKeySpec;
        this.ivParameterSpec = ivParameterSpec;
        this.listener = listener;
    }

    @Override
    public DataSource createDataSource() {
        // Every data source gets this same Cipher, and each open re-initializes it. So only one
        // source from this factory can be reading at a time.
        EncryptedFileDataSource dataSource = new EncryptedFileDataSource(cipher, secretKeySpec, ivParameterSpec);
        // The listener is optional; with null, none is added.
        if (listener != null)
            dataSource.addTransferListener(listener);
        return dataSource;
    }
}
