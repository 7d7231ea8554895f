/*
 * Declares Room queries on KRecreationArea, all reading the same eight columns through SELECT and
 * returning LiveData that reruns when the table changes. The lookups by name and by recId return
 * at most one row.
 */
package co.galvanor.apps.kampnik.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import co.galvanor.apps.kampnik.data.model.RecreationAreaModel;

import java.util.List;

@Dao
public abstract class RecreationAreaDao {

    public static final String SELECT = "SELECT _id, recId, orgId, name, latitude, longitude, states, data FROM KRecreationArea";

    @Query(SELECT + " WHERE name = :name LIMIT 1")
    public abstract LiveData<RecreationAreaModel> getRecreationAreaByName(String name);

    @Query(SELECT)
    public abstract LiveData<List<RecreationAreaModel>> getRecreationAreas();

    @Query(SELECT + " WHERE recId = :recId LIMIT 1")
    public abstract LiveData<RecreationAreaModel> getRecreationArea(String recId);

}
