package listener;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import talrebex.RvAdapterFeeName_OtherAmount;

/**
 * Lets the rows of a fee-name list be dragged up and down to change their order (the adapter
 * swaps them and spreads the amount again) and swiped sideways (handed to the adapter's remove).
 */
public class MovieTouchHelper extends ItemTouchHelper.Callback {

    RvAdapterFeeName_OtherAmount mAdapter;

    public MovieTouchHelper(RvAdapterFeeName_OtherAmount adapter) {
        mAdapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.START | ItemTouchHelper.END);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        mAdapter.swap(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        mAdapter.remove(viewHolder.getAdapterPosition());
    }
}
