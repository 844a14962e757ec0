/*
 * Stores and reads VIP order records in a MySQL table over JDBC. Each public call runs on a new
 * background thread and opens its own connection with URL, USER and PASSWORD. It keeps the
 * prepared statement in the shared stmt field and releases everything through closeResources.
 * Results are posted to the main thread through CommonResultCallback, and every failure arrives as
 * onError with an empty message.
 */
package com.renrifen.videoeditor.mysql

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.hd.common.interfaces.CommonResultCallback
import com.cydadex.ad.utils.DateUtils
import com.renrifen.frameworks.vip.OrderData
import com.renrifen.frameworks.vip.VipConstant
import java.sql.Connection
import java.sql.DriverManager
import java.sql.PreparedStatement
import java.sql.ResultSet
import java.sql.Statement
import java.sql.Timestamp

class MysqlDBManage {

    // 数据库主机、账号、密码：系统属性 mysql.host、mysql.user、mysql.password；连接必须走 SSL 并校验服务器证书
    val URL = "jdbc:mysql://" + System.getProperty("mysql.host", "203.0.113.10") + ":3306/watermark?useSSL=true&requireSSL=true&verifyServerCertificate=true&enabledTLSProtocols=TLSv1.2"
    /**
     * Both the insert and the query use this table.
     */
    val TABLE_NAME = "vid_link_vip_record"
    val USER: kotlin.String = System.getProperty("mysql.user", "db_user")
    val PASSWORD= System.getProperty("mysql.password", "YOUR_DB_PASSWORD")
    /**
     * Posts the callbacks to the main looper, so onSuccess and onError run on the UI thread and
     * not on the worker thread that did the JDBC call.
     */
    val handler: Handler = Handler(Looper.getMainLooper())
    private var stmt: PreparedStatement? = null
    companion object {
        // Lazily created shared instance
        var mMysqlDBManage: MysqlDBManage? = null
            get() {
                // The instance is created on the first read of mMysqlDBManage, and later reads
                // return that same object.
                if (field == null) {
                    field = MysqlDBManage();
                }
                return field
            }

    }

    fun addOrder(
        weiXinOpenId: String,
        payVipType: Int,
        vipMode: Int,
        orderNumber: String,
        payPrice: Int,
        commonResultCallback: CommonResultCallback<Boolean>
    ) {
        // 创建并启动线程
        Thread {
            try {
                // Loading the driver class by name lets DriverManager find it. If the class is
                // missing, ClassNotFoundException is caught below and reported as onError.
                Class.forName("com.mysql.jdbc.Driver")
                val conn: Connection = DriverManager.getConnection(URL, USER, PASSWORD)
                // The server fills createTime with NOW(), while payTime comes from the device
                // clock bound to parameter 3.
                val SQL = "INSERT INTO $TABLE_NAME (weiXinOpenId,deviceType,payTime,payVipType,isVip,vipMode,orderNumber,payPrice,createTime) " +
                            "VALUES (?, ?, ?, ?, ?, ?, ?, ?, NOW())"
                stmt = conn.prepareStatement(SQL)
                stmt?.setString(1,weiXinOpenId);
                // deviceType is always the Android constant, and isVip is always written as true.
                stmt?.setInt(2,VipConstant.DEVICE_TYPE_ANDROID)
                stmt?.setTimestamp(3, Timestamp(System.currentTimeMillis()))
                stmt?.setInt(4,payVipType);
                stmt?.setBoolean(5,true)
                stmt?.setInt(6,vipMode)
                stmt?.setString(7,orderNumber);
                stmt?.setInt(8,payPrice)
                // executeUpdate returns the number of affected rows. This single-row insert gives
                // 1, which leads to onSuccess(true); 0 leads to onError.
                var result = stmt!!.executeUpdate()
                if(result >0){
                    handler.post {
                        commonResultCallback.onSuccess(true);
                    }
                    Log.d("DB", "插入成功，影响行数: $result")
                }else{
                    handler.post {
                        commonResultCallback.onError("")
                    }
                    Log.d("DB", "插入失败")
                }
                // An insert has no result set, so only the statement and the connection are
                // closed.
                closeResources(null, stmt, conn)
            } catch (e: Exception) {
                // Driver, connection and SQL exceptions all end here, and the exception text is
                // not passed to the callback.
                handler.post {
                    commonResultCallback.onError("")
                }

            }
        }.start() // 启动线程
    }

    /**
     * Closes in the order result set, statement, connection. Each close has its own try, so a
     * failing close does not stop the later ones, and null arguments are skipped.
     */
    private fun closeResources(rs: ResultSet?, stmt: Statement?, conn: Connection?) {
        try {
            rs?.close()
        } catch (e: Exception) {
        }
        try {
            stmt?.close()
        } catch (e: Exception) {
        }
        try {
            conn?.close()
        } catch (e: Exception) {
        }
    }

    /**
     * The rows are sorted newest first by createTime and only the first row is read, so the caller
     * gets the latest order for this openId.
     */
    fun queryOrderByWeixinOpenId(weiXinOpenId: String, commonResultCallback: CommonResultCallback<OrderData>) {
            Thread {
                try {
                    Class.forName("com.mysql.jdbc.Driver")
                    val conn: Connection = DriverManager.getConnection(URL, USER, PASSWORD)
                    val SQL =
                        "SELECT * FROM $TABLE_NAME WHERE weiXinOpenId = ? ORDER BY createTime DESC"
                    stmt = conn.prepareStatement(SQL)
                    stmt?.setString(1, weiXinOpenId)
                    val rs = stmt?.executeQuery();
                    // If no row matches, this freshly constructed, unfilled OrderData is still
                    // delivered through onSuccess.
                    val orderData = OrderData();
                    if (rs!!.next()) {
                        orderData.weiXinOpenId = rs!!.getString("weiXinOpenId")
                        orderData.deviceType = rs!!.getInt("deviceType")
                        // getTimestamp returns a platform type, so a NULL payTime makes .time
                        // throw; the catch below then reports onError.
                        orderData.payTime = rs!!.getTimestamp("payTime").time
                        orderData.payVipType = rs!!.getInt("payVipType")
                        orderData.isVip = rs!!.getBoolean("isVip")
                        orderData.vipMode = rs!!.getInt("vipMode")
                        orderData.orderNumber = rs!!.getString("orderNumber")
                        // createTime is turned into a date-only string by passing its epoch
                        // milliseconds and the pattern yyyy-MM-dd to DateUtils.getLongToString.
                        orderData.createTime = DateUtils.getLongToString(rs!!.getTimestamp("createTime").time,"yyyy-MM-dd")
                    }
                    closeResources(rs,stmt,conn);
                    handler.post {
                        commonResultCallback.onSuccess(orderData);
                    }
                } catch (e: Exception) {
                    handler.post {
                        commonResultCallback.onError("")
                    }
                }
            }.start()
    }

}
