/*
 * Exposes the VideoBeanDao, which it builds from a copy of the master's config with the requested
 * identity scope.
 */
package com.zaltevio.soundwave.entity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Session over the app's database, as the greenDAO generator writes it.
 */
public class DaoSession extends AbstractDaoSession {

    private final VideoBeanDao videoBeanDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // The clone gives each session its own identity scope instead of a cache shared with other
        // sessions; the lookup needs DaoMaster to have registered VideoBeanDao.
        DaoConfig config = daoConfigMap.get(VideoBeanDao.class).clone();
        config.initIdentityScope(type);
        videoBeanDao = new VideoBeanDao(config, this);
        // Registering by entity class lets the session's generic calls, such as insert(entity),
        // find this DAO.
        registerDao(VideoBean.class, videoBeanDao);
    }

    public VideoBeanDao getVideoBeanDao() {
        return videoBeanDao;
    }
}
