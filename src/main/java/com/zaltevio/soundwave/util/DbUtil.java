package com.zaltevio.soundwave.util;

import com.zaltevio.soundwave.entity.DaoSession;
import com.zaltevio.soundwave.entity.VideoBean;
import com.zaltevio.soundwave.entity.VideoBeanDao;

import java.util.List;

/**
 * The stored videos: play history ("history") and collection ("collect").
 */
public class DbUtil {

    /** The videos of one type, the latest stored first. */
    public static List<VideoBean> findAllByType(DaoSession session, String type) {
        return session.getVideoBeanDao().queryBuilder()
                .where(VideoBeanDao.Properties.Type.eq(type))
                .orderDesc(VideoBeanDao.Properties.Id)
                .list();
    }

    /** Stores the video under its type; one stored before under that type and address goes. */
    public static void save(DaoSession session, VideoBean video) {
        VideoBeanDao dao = session.getVideoBeanDao();
        dao.queryBuilder()
                .where(VideoBeanDao.Properties.Type.eq(video.getType()),
                        VideoBeanDao.Properties.SourceUrl.eq(video.getSourceUrl()))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        dao.insert(video);
    }
}
