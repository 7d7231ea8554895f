/*
 * Wraps a list of integer ids as a search history, swapping a null list for an empty ArrayList.
 */
package co.galvanor.apps.kampnik.data.model;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryModel {
    public final List<Integer> history;

    public SearchHistoryModel(List<Integer> history) {
        this.history = history == null ? new ArrayList<>() : history;
    }

    /**
     * Uses value-based indexOf on the stored list, which is the caller's own list when one was
     * given, so its later changes are visible here.
     */
    public boolean exists(int id) {
        return this.history.indexOf(id) != -1;
    }

    public List<Integer> getHistory() {
        return this.history;
    }

    @NonNull
    @Override
    public String toString() {
        return String.format("[SearchHistory: %s]", this.history.size());
    }
}
