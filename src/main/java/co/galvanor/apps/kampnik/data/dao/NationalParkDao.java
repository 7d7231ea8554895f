/*
 * Declares read-only, observable queries over the national park table that return either all parks
 * or the first park matching a code or a name.
 */
package co.galvanor.apps.kampnik.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import co.galvanor.apps.kampnik.data.model.NationalParkModel;

import java.util.List;

@Dao
public abstract class NationalParkDao {

    /**
     * _id is aliased to id so the result column lines up with the model's id; each query lists the
     * same nine columns.
     */
    @Query("SELECT _id as id, parkId, parkCode, name, latitude, longitude, states, url, data FROM national_park_table")
    public abstract LiveData<List<NationalParkModel>> getParks();

    /**
     * LIMIT 1 with no ORDER BY returns one matching row; if codes repeat, the query does not fix
     * which one.
     */
    @Query("SELECT _id as id, parkId, parkCode, name, latitude, longitude, states, url, data FROM national_park_table WHERE parkCode = :parkCode LIMIT 1")
    public abstract LiveData<NationalParkModel> getParkByCode(String parkCode);

    @Query("SELECT _id as id, parkId, parkCode, name, latitude, longitude, states, url, data FROM national_park_table WHERE name = :name LIMIT 1")
    public abstract LiveData<NationalParkModel> getParkByName(String name);

}
