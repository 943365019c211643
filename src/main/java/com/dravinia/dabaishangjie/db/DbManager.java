/*
 * Manages a city and area SQLite database shipped in the app's assets. copyDBFile copies it into
 * the app's databases directory once, and the other methods read or write rows of the db_area
 * table. In that table pid links a row to its parent row, and pid 0 marks the top level.
 * copyDBFile must run before any query, because openOrCreateDatabase on a missing path creates an
 * empty database without the table. Each read method opens its own handle on the file and closes
 * it before returning, so no connection is shared between calls.
 */
package com.dravinia.dabaishangjie.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.dravinia.dabaishangjie.common.L;
import com.dravinia.dabaishangjie.home.bean.CityBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * description:数据库管理
 */
public class DbManager {
    /**
     * Column names of db_area used when reading and writing rows.
     */
    private static final String LATITUDE = "lat";
    private static final String LONGITUDE = "lng";
    private static final String NAME = "name";
    private static final String PINYIN = "pinyin";
    private static final String PID = "pid";
    private static final String SHORTNAME = "shortname";
    private static final String MERGERNAME = "mergename";
    private static final String FIRST = "first";
    private static final String TABLE_NAME = "db_area";
    /**
     * Names the same table as TABLE_NAME, so getRecommend runs the same query as getCity(int).
     */
    private static final String TABLE_RECOMMEND = "db_area";


    //全国城市数据库名字
    private static final String DB_NAME = "city.db";
    /**
     * Asset file that copyDBFile writes to DB_PATH + DB_NAME.
     */
    private static final String ASSETS_NAME = "city.db";
    private String DB_PATH;
    /**
     * Copy buffer size in bytes.
     */
    private static final int BUFFER_SIZE = 1024;
    private Context mContext;

    public DbManager(Context context) {
        mContext = context;
        // Builds the absolute databases directory with a trailing separator, and DB_NAME is
        // appended to it. On a device whose data directory is /data, with package com.example.app,
        // this gives /data/data/com.example.app/databases/.
        DB_PATH = File.separator + "data"
                + Environment.getDataDirectory().getAbsolutePath()
                + File.separator + context.getPackageName() + File.separator
                + "databases" + File.separator;
    }

    /**
     * 将数据库复制到databases文件夹下
     */
    public void copyDBFile() {
        File dir = new File(DB_PATH);
        if (!dir.exists()) {
            // Creates the directory and its parents if missing, so FileOutputStream can create the
            // file inside it.
            dir.mkdirs();
        }
        File dbFile = new File(DB_PATH + DB_NAME);
        //判断数据库文件是否存在，若不存在则执行导入
        if (!dbFile.exists()) {
            // An existing file is never overwritten, so a changed asset does not replace an
            // already installed copy.
            try {
                InputStream is = mContext.getResources().getAssets().open(ASSETS_NAME);
                OutputStream os = new FileOutputStream(dbFile);
                byte[] buffer = new byte[BUFFER_SIZE];
                int length = 0;
                // read returns -1 at the end of the stream, and each pass writes exactly the bytes
                // read. For example, a 2500-byte asset is copied as 1024, 1024 and 452.
                while ((length = is.read(buffer, 0, buffer.length)) > 0) {
                    os.write(buffer, 0, length);
                }
                os.flush();
                os.close();
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
                // A partial copy is removed, so the next start copies again.
                dbFile.delete();
            }
        }
    }

    /**
     * 获得所有的大区
     *
     * @return
     */
    public List<CityBean> getAllCities() {
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(DB_PATH + DB_NAME, null);
        // pid=0 selects the top-level regions.
        String sql = "select * from " + TABLE_NAME + " where " + PID + "=0";
        Cursor cursor = db.rawQuery(sql, null);
        List<CityBean> results = new ArrayList<>();
        while (cursor.moveToNext()) {
            String name = cursor.getString(cursor.getColumnIndex(NAME));
            String pinyin = cursor.getString(cursor.getColumnIndex(PINYIN));
            int pid = cursor.getInt(cursor.getColumnIndex(PID));
            String shortName=cursor.getString(cursor.getColumnIndex(SHORTNAME));
            double lat = cursor.getDouble(cursor.getColumnIndex(LATITUDE));
            double lng = cursor.getDouble(cursor.getColumnIndex(LONGITUDE));
            String merge=cursor.getString(cursor.getColumnIndex(MERGERNAME));
            String first=cursor.getString(cursor.getColumnIndex(FIRST));
            // id is read by its literal column name. That value can be passed to getCity to list
            // the region's children.
            int id = cursor.getInt(cursor.getColumnIndex("id"));
            CityBean cityBean=new CityBean();
            cityBean.setId(id);
            cityBean.setPid(pid);
            cityBean.setShortName(shortName);
            cityBean.setName(name);
            cityBean.setLatitude(lat);
            cityBean.setLongitude(lng);
            cityBean.setFirst(first);
            cityBean.setMergerName(merge);
            results.add(cityBean);
        }
        // The cursor is closed before the database handle that produced it.
        cursor.close();
        db.close();
        return results;
    }

    /**
     * 根据名称或者拼音查询
     * @return
     */
    public List<CityBean> searchCity(String data){
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(DB_PATH + DB_NAME, null);
        // Values are bound as parameters, and the % wrapping makes a substring match on either
        // name or pinyin, e.g. "hai" becomes "%hai%". A % or _ inside data also acts as a
        // wildcard.
        String sql = "select * from " + TABLE_NAME + " where " + NAME + " like ? or " + PINYIN + " like ?";
        String pattern = "%" + data + "%";
        Cursor cursor = db.rawQuery(sql, new String[]{pattern, pattern});
        List<CityBean> results = new ArrayList<>();
        while (cursor.moveToNext()) {
            String name = cursor.getString(cursor.getColumnIndex(NAME));
            String pinyin = cursor.getString(cursor.getColumnIndex(PINYIN));
            CityBean cityBean=new CityBean();
            // Only the name is set on each result.
            cityBean.setName(name);
            results.add(cityBean);
        }
        cursor.close();
        db.close();
        return results;
    }

    /**
     * 获取市区
     * @param id
     * @return
     */
    public List<CityBean> getCity(int id) {
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(DB_PATH + DB_NAME, null);
        // Lists the direct children of the row with the given id. An id with no children gives an
        // empty list.
        String sql = "select * from " + TABLE_NAME + " where " + PID + "=" + id;
        Cursor cursor = db.rawQuery(sql, null);
        List<CityBean> results = new ArrayList<>();
        while (cursor.moveToNext()) {
            String name = cursor.getString(cursor.getColumnIndex(NAME));
            String pinyin = cursor.getString(cursor.getColumnIndex(PINYIN));
            int pid = cursor.getInt(cursor.getColumnIndex(PID));
            String shortName=cursor.getString(cursor.getColumnIndex(SHORTNAME));
            double lat = cursor.getDouble(cursor.getColumnIndex(LATITUDE));
            double lng = cursor.getDouble(cursor.getColumnIndex(LONGITUDE));
            String merge=cursor.getString(cursor.getColumnIndex(MERGERNAME));
            String first=cursor.getString(cursor.getColumnIndex(FIRST));
            int cityId = cursor.getInt(cursor.getColumnIndex("id"));
            CityBean cityBean=new CityBean();
            cityBean.setId(cityId);
            cityBean.setPid(pid);
            cityBean.setShortName(shortName);
            cityBean.setName(name);
            cityBean.setLatitude(lat);
            cityBean.setLongitude(lng);
            cityBean.setFirst(first);
            cityBean.setMergerName(merge);
            results.add(cityBean);
        }
        cursor.close();
        db.close();
        return results;
    }

    //查询推荐区域
    public List<CityBean> getRecommend(int id){
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(DB_PATH + DB_NAME, null);
        // Same filter as getCity(int): rows whose pid equals id.
        String sql = "select * from " + TABLE_RECOMMEND + " where " + PID + "=" + id;
        Cursor cursor = db.rawQuery(sql, null);
        List<CityBean> results = new ArrayList<>();
        while (cursor.moveToNext()) {
            String name = cursor.getString(cursor.getColumnIndex(NAME));
            String pinyin = cursor.getString(cursor.getColumnIndex(PINYIN));
            int pid = cursor.getInt(cursor.getColumnIndex(PID));
            String shortName=cursor.getString(cursor.getColumnIndex(SHORTNAME));
            double lat = cursor.getDouble(cursor.getColumnIndex(LATITUDE));
            double lng = cursor.getDouble(cursor.getColumnIndex(LONGITUDE));
            String merge=cursor.getString(cursor.getColumnIndex(MERGERNAME));
            String first=cursor.getString(cursor.getColumnIndex(FIRST));
            int cityId = cursor.getInt(cursor.getColumnIndex("id"));
            CityBean cityBean=new CityBean();
            cityBean.setId(cityId);
            cityBean.setPid(pid);
            cityBean.setShortName(shortName);
            cityBean.setName(name);
            cityBean.setLatitude(lat);
            cityBean.setLongitude(lng);
            cityBean.setFirst(first);
            cityBean.setMergerName(merge);
            results.add(cityBean);
        }
        cursor.close();
        db.close();
        return results;
    }

    //获取市区
    public List<CityBean> getCity(int id ,int pages) {
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(DB_PATH + DB_NAME, null);
        String sql = "select * from " + TABLE_NAME + " where " + PID + "=" + id;
        // A pages value of 6 switches to the nine children with the highest ids, highest first.
        // Any other value returns all children in unspecified order.
        if (pages==6){
            sql="select * from " + TABLE_NAME + " where " + PID + "=" + id +" ORDER BY id DESC LIMIT 9";
        }
        Cursor cursor = db.rawQuery(sql, null);
        List<CityBean> results = new ArrayList<>();
        while (cursor.moveToNext()) {
            String name = cursor.getString(cursor.getColumnIndex(NAME));
            String pinyin = cursor.getString(cursor.getColumnIndex(PINYIN));
            int pid = cursor.getInt(cursor.getColumnIndex(PID));
            String shortName=cursor.getString(cursor.getColumnIndex(SHORTNAME));
            double lat = cursor.getDouble(cursor.getColumnIndex(LATITUDE));
            double lng = cursor.getDouble(cursor.getColumnIndex(LONGITUDE));
            String merge=cursor.getString(cursor.getColumnIndex(MERGERNAME));
            String first=cursor.getString(cursor.getColumnIndex(FIRST));
            int cityId = cursor.getInt(cursor.getColumnIndex("id"));
            CityBean cityBean=new CityBean();
            cityBean.setId(cityId);
            cityBean.setPid(pid);
            cityBean.setShortName(shortName);
            cityBean.setName(name);
            cityBean.setLatitude(lat);
            cityBean.setLongitude(lng);
            cityBean.setFirst(first);
            cityBean.setMergerName(merge);
            results.add(cityBean);
        }
        cursor.close();
        db.close();
        return results;
    }

    //更新城市的经纬度
    public void updateCity(CityBean cityBean){
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(DB_PATH + DB_NAME, null);
        ContentValues values=new ContentValues();

        //设置更新的字段
        values.put("name",cityBean.getName());
        values.put(MERGERNAME,cityBean.getMergerName());
        values.put(SHORTNAME,cityBean.getShortName());
        values.put(LATITUDE,cityBean.getLatitude());
        values.put(LONGITUDE,cityBean.getLongitude());

        String whereClause = "id=?";  //修改条件
        // The target row is fixed at id 3753; cityBean.getId() is not consulted.
        String[] whereArgs = { String.valueOf(3753) };  //修改条件的参数

        // update returns the number of affected rows, which is discarded here. No row changes if
        // id 3753 is absent.
        db.update("db_area", values, whereClause, whereArgs);
        db.close();
    }

    //插入数据
    public void insertCity(CityBean cityBean){
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(DB_PATH + DB_NAME, null);
        ContentValues values=new ContentValues();

        //设置插入的字段
        values.put("name",cityBean.getName());
        values.put(MERGERNAME,cityBean.getMergerName());
        values.put(SHORTNAME,cityBean.getShortName());
        values.put(LATITUDE,cityBean.getLatitude());
        values.put(LONGITUDE,cityBean.getLongitude());
        // Every inserted row gets pid 3751, which places it among that parent's children for
        // getCity(3751).
        values.put(PID,3751);
        // A bean whose id is 3753 is not inserted; only a log line is written.
        if (cityBean.getId()==3753){
            L.e("数据当前定位的城市不跟新:");
        }else {
            // insert returns the new row id, or -1 on failure, and that value is logged.
            Long value=db.insert("db_area",null,values);
            L.e("更新数据:"+value);
            db.close();
        }

    }
}
