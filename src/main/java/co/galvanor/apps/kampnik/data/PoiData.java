/*
 * Defines the Room database for point-of-interest data, with seven entity classes at schema
 * version 36, and exposes five DAOs. createDatabaseInstance builds it from the bundled asset
 * databases/poi.db. Because no migrations are supplied, fallbackToDestructiveMigration means a
 * version mismatch discards the on-disk data instead of failing, and Room then recopies the
 * prepackaged asset.
 */
package co.galvanor.apps.kampnik.data;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import co.galvanor.apps.kampnik.data.dao.NationalParkDao;
import co.galvanor.apps.kampnik.data.dao.PoiDao;
import co.galvanor.apps.kampnik.data.dao.RecreationAreaDao;
import co.galvanor.apps.kampnik.data.dao.SearchDao;
import co.galvanor.apps.kampnik.data.dao.WeatherDao;
import co.galvanor.apps.kampnik.data.entities.KCampgroundEntity;
import co.galvanor.apps.kampnik.data.model.CampgroundTypeModel;
import co.galvanor.apps.kampnik.data.model.RecreationAreaModel;
import co.galvanor.apps.kampnik.data.model.SearchModel;
import co.galvanor.apps.kampnik.data.model.SearchPropsModel;
import co.galvanor.apps.kampnik.data.model.StateModel;
import co.galvanor.apps.kampnik.data.model.WeatherModel;

/**
 * POI Data Database
 */

@Database(entities = {
            KCampgroundEntity.class,
            CampgroundTypeModel.class,
            StateModel.class,

            SearchPropsModel.class,
            SearchModel.class,

            RecreationAreaModel.class,
            WeatherModel.class
        }, version=PoiData.DATABASE_VERSION, exportSchema = false)

public abstract class PoiData extends RoomDatabase {
    public static final String TAG = "PoiData";

    public static final String DATABASE_NAME = "poi.db";

    public static final int DATABASE_VERSION_UNKNOWN = -1;
    // Feeds the version in the @Database annotation. Raising it without adding migrations triggers
    // the destructive fallback on the next open.
    public static final int DATABASE_VERSION = 36;

    public static final int DATABASE_PREVIOUS_VERSION = 35;

    // Not assigned anywhere here. createDatabaseInstance returns a new instance on each call
    // without storing it.
    public static PoiData sInstance;

    public abstract PoiDao poiDao();
    public abstract WeatherDao weatherDao();
    public abstract RecreationAreaDao recreationAreaDao();
    public abstract SearchDao searchDao();
    // national_park_table ships in the asset file but is not one of the entities above.
    public abstract NationalParkDao nationalParkDao();

    // The application context is used so the database does not hold a reference to an Activity.
    // Room copies the asset when the database is first opened, not when build returns.
    public static PoiData createDatabaseInstance(Context context) {
        return Room
                .databaseBuilder(context.getApplicationContext(), PoiData.class, DATABASE_NAME)
                .createFromAsset("databases/" + DATABASE_NAME)
                .fallbackToDestructiveMigration()
                .build();
    }
}
