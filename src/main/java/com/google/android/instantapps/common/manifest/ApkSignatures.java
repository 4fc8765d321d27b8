/*
 * Collects the signing certificates of an APK by opening it as a jar and reading its
 * AndroidManifest.xml entry to the end, so that the entry's code signers can be queried. Each
 * signer contributes the first certificate of its path as an Android Signature. A missing
 * manifest, an unsigned entry or an unreadable certificate raises PersonalLoggingException, while
 * a SecurityException is logged and yields an empty list.
 */
package com.google.android.instantapps.common.manifest;

import android.content.pm.Signature;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.CodeSigner;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import unnamed.Inject;
import unnamed.IoUtils2;
import unnamed.PersonalLoggingException;

public class ApkSignatures {
    /**
     * Returns one Signature per signer whose path has a certificate, in signer order. For example,
     * two signers give a two-element list. An empty result comes only from the SecurityException
     * path, because an empty list is otherwise rejected below.
     */
    public static final List getSignatures(File file) throws PersonalLoggingException {
        ArrayList arrayList = new ArrayList();
        JarFile jarFile = null;
        try {
            jarFile = new JarFile(file);
            JarEntry jarEntry = jarFile.getJarEntry("AndroidManifest.xml");
            if (jarEntry == null) {
                throw new PersonalLoggingException("AndroidManifest.xml not found.");
            }
            InputStream inputStream = null;
            try {
                inputStream = jarFile.getInputStream(jarEntry);
                // The entry must be read completely before its code signers become available.
                while (inputStream.read() >= 0) {
                }
            } finally {
                // The stream is closed before the signers are read, whether reading succeeded or
                // threw.
                IoUtils2.closeQuietly(inputStream);
            }
            CodeSigner[] codeSigners = jarEntry.getCodeSigners();
            if (codeSigners == null) {
                String valueOf = String.valueOf(file);
                // The capacity 24 is the fixed text: "APK File " is 9 characters and " is not
                // signed." is 15.
                throw new PersonalLoggingException(new StringBuilder(valueOf.length() + 24).append("APK File ").append(valueOf).append(" is not signed.").toString());
            }
            for (CodeSigner codeSigner : codeSigners) {
                // Only index 0 of each certificate path is kept, which in an X.509 CertPath is the
                // signer's own certificate and not its issuers.
                Certificate[] array = codeSigner.getSignerCertPath().getCertificates().toArray(new Certificate[0]);
                if (array.length > 0) {
                    arrayList.add(new Signature(array[0].getEncoded()));
                }
            }
            if (arrayList.isEmpty()) {
                String valueOf2 = String.valueOf(file);
                throw new PersonalLoggingException(new StringBuilder(valueOf2.length() + 24).append("APK File ").append(valueOf2).append(" is not signed.").toString());
            }
            return arrayList;
        } catch (IOException | CertificateEncodingException e) {
            String valueOf3 = String.valueOf(file);
            // The capacity 60 is "APK File " (9) plus the 51-character suffix, and the IOException
            // or encoding error is kept as the cause.
            throw new PersonalLoggingException(new StringBuilder(valueOf3.length() + 60).append("APK File ").append(valueOf3).append(" has malformed or otherwise unreadable certificate.").toString(), e);
        } catch (SecurityException e) {
            Log.w("ApkSignatures", "Benign error: Can't get signing info.", e);
            return Collections.emptyList();
        } finally {
            // Runs on every exit, including the early throws and the SecurityException return.
            IoUtils2.closeZipQuietly(jarFile);
        }
    }

    @Inject
    public ApkSignatures() {
    }
}
