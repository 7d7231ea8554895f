/*
 * Gives a card a shadow while the list under it has scrolled away from the top, and lays the card
 * flat when the list is back at the top.
 */
package co.galvanor.apps.kampnik.ui.common;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public class CardElevationRecyclerViewOnScrollListener extends RecyclerView.OnScrollListener {

    public CardView cardView;

    public CardElevationRecyclerViewOnScrollListener(CardView cardView) {
        this.cardView = cardView;
        this.cardView.setCardElevation(0);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dxn, int dy) {
        // canScrollVertically(-1) is false only when the list cannot move further up, so elevation
        // 0 here means the list is at its top edge.
        if (!recyclerView.canScrollVertically(-1)) {
            cardView.setCardElevation(0f);
        }
        else
            cardView.setCardElevation(8f);
    }
}
