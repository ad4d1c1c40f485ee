/*
 * Ties the single VideoBean DAO to a database. The constructor registers VideoBeanDao's config,
 * newSession builds sessions over that config map, and DevOpenHelper creates or rebuilds the
 * VIDEO_BEAN table whenever the database is opened.
 */
package com.zaltevio.soundwave.entity;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the app's database (schema version 1), as the greenDAO generator writes it.
 */
public class DaoMaster extends AbstractDaoMaster {

    public static final int SCHEMA_VERSION = 1;

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each DAO a session uses must be registered here, because DaoSession looks up
        // VideoBeanDao's config in daoConfigMap.
        registerDaoClass(VideoBeanDao.class);
    }

    @Override
    public DaoSession newSession() {
        // In the Session identity scope, loading the same row twice within one session yields the
        // same Java object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Makes the tables on creation, and makes them anew on a schema upgrade. */
    public static class DevOpenHelper extends DatabaseOpenHelper {

        public DevOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Passing false issues a plain CREATE TABLE, which is correct here because onCreate
            // runs only on a new database.
            VideoBeanDao.createTable(db, false);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // An upgrade discards every stored row, and with ifExists set to true a missing table
            // is not an error.
            VideoBeanDao.dropTable(db, true);
            onCreate(db);
        }
    }
}
