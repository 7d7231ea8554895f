/*
 * Room DAO that reads the weather row for one station from the KWeather table and exposes it as
 * observable data.
 */
package co.galvanor.apps.kampnik.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import co.galvanor.apps.kampnik.data.model.WeatherModel;

@Dao
public interface WeatherDao {
	String SELECT = "SELECT KWeather._id AS _id, KWeather.stationId AS stationId, KWeather.latitude AS latitude, KWeather.longitude AS longitude, KWeather.elevation AS elevation,  KWeather.state AS state, KWeather.name AS name, KWeather.tmax AS tmax, KWeather.tmin AS tmin FROM KWeather";

	/**
	 * Room runs this query off the main thread and emits again when KWeather changes; if no row
	 * matches, the LiveData holds null.
	 */
	@Query(WeatherDao.SELECT + " WHERE KWeather.stationId = :stationId")
	LiveData<WeatherModel> get(String stationId);
}
