package io.realm;

import java.io.File;

/**
 * Part of the in-memory Realm stand-in (see {@link Realm}): names a Realm by its file, which here
 * only keys the in-memory store.
 */
public class RealmConfiguration {

    static final String DEFAULT_REALM_NAME = "default.realm";

    private final File realmDirectory;
    private final String realmFileName;

    RealmConfiguration(File realmDirectory, String realmFileName) {
        this.realmDirectory = realmDirectory;
        this.realmFileName = realmFileName;
    }

    public String getPath() {
        return new File(realmDirectory, realmFileName).getAbsolutePath();
    }
}
