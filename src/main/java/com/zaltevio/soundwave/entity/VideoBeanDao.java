/*
 * Maps VideoBean objects to rows of VIDEO_BEAN. createTable and dropTable manage the schema,
 * bindValues writes an entity into an insert or update statement, and readEntity reads a cursor
 * row back into an entity. The key methods link the entity's id to the SQLite row id. Four orders
 * must agree: Properties ordinals, the column order in createTable, the bind indexes and the
 * cursor offsets.
 */
package com.zaltevio.soundwave.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VIDEO_BEAN", as the greenDAO generator writes it for {@link VideoBean}.
 */
public class VideoBeanDao extends AbstractDao<VideoBean, Long> {

    public static final String TABLENAME = "VIDEO_BEAN";

    /** The columns, in the order of the table. */
    public static class Properties {
        /**
         * Ordinal 0 and the primary key, stored in the column "_id".
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property SourceId = new Property(1, String.class, "sourceId", false, "SOURCE_ID");
        public static final Property SourceUrl = new Property(2, String.class, "sourceUrl", false, "SOURCE_URL");
        public static final Property CoverImage = new Property(3, String.class, "coverImage", false, "COVER_IMAGE");
        public static final Property SourceTitle = new Property(4, String.class, "sourceTitle", false, "SOURCE_TITLE");
        public static final Property SourceKeywords = new Property(5, String.class, "sourceKeywords", false, "SOURCE_KEYWORDS");
        public static final Property SourceDuration = new Property(6, String.class, "sourceDuration", false, "SOURCE_DURATION");
        public static final Property Type = new Property(7, String.class, "type", false, "TYPE");
    }

    public VideoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // The column order here must match the Properties ordinals and the indexes used by
        // bindValues and readEntity.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"VIDEO_BEAN\" ("
                + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + "\"SOURCE_ID\" TEXT,"
                + "\"SOURCE_URL\" TEXT,"
                + "\"COVER_IMAGE\" TEXT,"
                + "\"SOURCE_TITLE\" TEXT,"
                + "\"SOURCE_KEYWORDS\" TEXT,"
                + "\"SOURCE_DURATION\" TEXT,"
                + "\"TYPE\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_BEAN\"");
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, VideoBean entity) {
        // Statements are reused, so clearing first matters: a null field is then left unbound and
        // written as NULL, instead of keeping the previous entity's value.
        stmt.clearBindings();
        // The values are in column order and fill bind positions 2 through 8.
        String[] values = {entity.getSourceId(), entity.getSourceUrl(), entity.getCoverImage(),
                entity.getSourceTitle(), entity.getSourceKeywords(), entity.getSourceDuration(), entity.getType()};
        // When the id is null, position 1 stays NULL and SQLite assigns a new row id.
        if (entity.getId() != null) {
            stmt.bindLong(1, entity.getId());
        }
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                // Bind indexes start at 1 and position 1 holds the id, so for example sourceId at
                // i=0 binds to 2 and type at i=6 binds to 8.
                stmt.bindString(i + 2, values[i]);
            }
        }
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, VideoBean entity) {
        // Wraps the Android statement so that both bind paths share one implementation.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL key column, which leaves the entity without an id.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected VideoBean readEntity(Cursor cursor, int offset) {
        VideoBean entity = new VideoBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, VideoBean entity, int offset) {
        // offset is where this entity's columns start in the cursor, and each field sits at offset
        // plus its ordinal; for example type is read at offset+7.
        entity.setId(readKey(cursor, offset));
        entity.setSourceId(cursor.getString(offset + 1));
        entity.setSourceUrl(cursor.getString(offset + 2));
        entity.setCoverImage(cursor.getString(offset + 3));
        entity.setSourceTitle(cursor.getString(offset + 4));
        entity.setSourceKeywords(cursor.getString(offset + 5));
        entity.setSourceDuration(cursor.getString(offset + 6));
        entity.setType(cursor.getString(offset + 7));
    }

    @Override
    protected Long updateKeyAfterInsert(VideoBean entity, long rowId) {
        // Copying the row id into the entity lets later updates and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(VideoBean entity) {
        // Returns null for a null entity instead of throwing.
        return entity == null ? null : entity.getId();
    }

    @Override
    protected boolean hasKey(VideoBean entity) {
        // Returns false for entities that have never been inserted.
        return entity.getId() != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true tells greenDAO that the entity has setters, so it may write keys and
        // column values back into existing objects.
        return true;
    }
}
