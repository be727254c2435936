/*
 * Extracts each entry of a zip file into a target directory and returns that directory path.
 * call() resets the counter and runs unzip(), which walks the entries in order and rejects any
 * whose resolved path leaves the target directory. It creates directories as needed and hands each
 * file entry to unzipEntry() for copying. Both streams are closed in finally, even when an entry
 * is rejected, but entries already written before a rejection stay on disk.
 */
package com.belrelor.mls.domain.executor.callable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class UnzipCallable implements Callable<String> {

    /**
     * 대상 zip 파일
     */
    private File file;

    /**
     * zip 압축이 풀리는 곳
     */
    private String targetDir;

    private long total;

    private final static int BUFFER_SIZE = 2048;

    /**
     * zip 파일 압축을 푼다.
     *
     * @param targetFile
     *            대상 zip 파일
     * @param targetDir
     *            zip 파일 압축이 풀리는 곳
     */
    public UnzipCallable(File targetFile, String targetDir) {

        this.file = targetFile;
        this.targetDir = targetDir;
    }

    @Override
    public String call() throws Exception {
        total = 0;
        unzip();
        return targetDir;
    }

    void unzip() throws Exception {

        ZipEntry ze = null;
        FileInputStream fin = null;
        ZipInputStream zin = null;

        try {
            fin = new FileInputStream(file);
            zin = new ZipInputStream(fin);
            // Canonical paths resolve .. segments and symbolic links, so the check below compares
            // real locations rather than raw names.
            String canonicalTargetDir = new File(targetDir).getCanonicalPath();
            while ((ze = zin.getNextEntry()) != null) {
                String name = ze.getName();
                File destFile = new File(targetDir, name);

                // reject entries that would be written outside the target directory
                String canonicalDest = destFile.getCanonicalPath();
                // With target /data/out, entry ../x resolves to /data/x and throws, while entry
                // a/b.txt resolves to /data/out/a/b.txt and passes. Appending the separator keeps
                // a sibling such as /data/outer from passing the prefix test.
                if (!canonicalDest.equals(canonicalTargetDir)
                        && !canonicalDest.startsWith(canonicalTargetDir + File.separator)) {
                    throw new IOException("Zip entry is outside of the target dir: " + name);
                }

                if (ze.isDirectory()) {
                    new File(destFile.getAbsolutePath()).mkdirs();
                } else {
                    // Parent folders are created first because a zip may list a file before its
                    // directory entry, or without one at all.
                    new File(destFile.getParent()).mkdirs();
                    unzipEntry(zin, destFile);
                    ze.getSize();
                }
            }
        } finally {
            if (zin != null)
                zin.close();
            if (fin != null)
                fin.close();
        }

    }

    File unzipEntry(ZipInputStream zin, File destFile) throws Exception {

        FileOutputStream fout = null;

        try {
            fout = new FileOutputStream(destFile);
            byte[] buffer = new byte[BUFFER_SIZE];
            int read;
            // The ZipInputStream returns only the current entry's data and gives -1 at that
            // entry's end, so this loop copies exactly one entry. The caller's getNextEntry then
            // moves on to the next one.
            while ((read = zin.read(buffer)) != -1) {
                fout.write(buffer, 0, read);
            }
        } finally {
            // Only the output is closed here, because zin belongs to unzip() and must stay open
            // for the following entries.
            if (fout != null)
                fout.close();
        }
        return destFile;
    }
}
