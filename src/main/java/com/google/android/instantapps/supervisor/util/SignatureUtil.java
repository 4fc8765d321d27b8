/*
 * Pins an instant app's signing certificates when first stored and checks later launches against
 * them. storeSignature writes the package's signatures once, as a serialized Signatures message,
 * to a per-package file under the internal-supervisor files directory, and never overwrites an
 * existing file. doSignaturesMatch reads that file back and compares it with the package's current
 * signatures. Both methods are synchronized on the class, so within one process a check cannot
 * read a file a store is still writing.
 */
package com.google.android.instantapps.supervisor.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.supervisor.proto.nano.Signatures;
import com.google.android.instantapps.util.guava.io.ByteStreams;
import com.google.protobuf.nano.MessageNano;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

public class SignatureUtil {
    private static final Logger logger = new Logger("SignatureUtil");

    /**
     * Returns true when there is nothing to compare: no file yet, a file with no signatures, or an
     * unreadable file; the last two delete the file so the next store pins the current set.
     * Returns false for an unsigned package or differing sets.
     */
    @TargetApi(19)
    public static synchronized boolean doSignaturesMatch(Context context, PackageInfo packageInfo) {
        File appDir = new File(new File(context.getFilesDir(), "internal-supervisor"), packageInfo.packageName);
        File signatureFile = new File(appDir, "signature");
        if (!signatureFile.exists()) {
            return true;
        }
        try (FileInputStream stream = new FileInputStream(signatureFile)) {
            Signatures storedSignatures = Signatures.parseFrom(ByteStreams.toByteArray(stream));
            if (packageInfo.signatures == null || packageInfo.signatures.length == 0) {
                logger.e("Trying to launch unsigned instant app: " + packageInfo.packageName);
                return false;
            }
            if (storedSignatures.signatures == null || storedSignatures.signatures.length == 0) {
                logger.e("Found corrupted signature file: " + packageInfo.packageName);
                signatureFile.delete();
                return true;
            }
            // Equal counts plus each stored signature found among the current ones counts as a
            // match, in any order; e.g. stored {A,B} passes against {B,A} but fails at B against
            // {A,C}.
            if (storedSignatures.signatures.length != packageInfo.signatures.length) {
                return false;
            }
            // Every stored signature must be present among the package's current signatures
            for (byte[] storedSignature : storedSignatures.signatures) {
                boolean found = false;
                for (Signature signature : packageInfo.signatures) {
                    if (Arrays.equals(storedSignature, signature.toByteArray())) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    return false;
                }
            }
            return true;
        } catch (IOException e) {
            logger.e(e, "Unable to read signature file, try clearing data for this instant app: "
                    + packageInfo.packageName);
            signatureFile.delete();
            return true;
        }
    }

    /**
     * Does nothing for an unsigned package or when the file exists, so the first stored set stays
     * until the file is deleted; a failed write removes the partial file.
     */
    @TargetApi(19)
    public static synchronized void storeSignature(Context context, PackageInfo packageInfo) {
        if (packageInfo.signatures == null || packageInfo.signatures.length == 0) {
            logger.e("Trying to store signatures for unsigned app: " + packageInfo.packageName);
            return;
        }
        File appDir = new File(new File(context.getFilesDir(), "internal-supervisor"), packageInfo.packageName);
        File signatureFile = new File(appDir, "signature");
        if (signatureFile.exists()) {
            logger.i("Not storing signature file since it already exists");
            return;
        }
        // FileOutputStream does not create parent directories, so the per-package directory is
        // made first.
        appDir.mkdirs();
        try (FileOutputStream stream = new FileOutputStream(signatureFile)) {
            Signatures signatures = new Signatures();
            signatures.signatures = new byte[packageInfo.signatures.length][];
            for (int i = 0; i < packageInfo.signatures.length; i++) {
                signatures.signatures[i] = packageInfo.signatures[i].toByteArray();
            }
            stream.write(MessageNano.toByteArray(signatures));
        } catch (IOException e) {
            logger.e(e, "Unable to write signature file: " + packageInfo.packageName);
            signatureFile.delete();
        }
    }
}
