-- The table of paid SVIP orders that com.renrifen.videoeditor.mysql.MysqlDBManage writes and
-- reads in the database watermark: addOrder inserts a row, queryOrderByWeixinOpenId reads a
-- user's newest row (by createTime).
CREATE TABLE IF NOT EXISTS vid_link_vip_record (
    id           INT AUTO_INCREMENT PRIMARY KEY,
    weiXinOpenId VARCHAR(64) NOT NULL,
    deviceType   INT         NOT NULL,
    payTime      DATETIME(3) NOT NULL,
    payVipType   INT         NOT NULL,
    isVip        BOOLEAN     NOT NULL,
    vipMode      INT         NOT NULL,
    orderNumber  VARCHAR(64) NOT NULL,
    payPrice     INT         NOT NULL,
    createTime   DATETIME    NOT NULL,
    KEY weiXinOpenId (weiXinOpenId)
) DEFAULT CHARSET = utf8mb4;
