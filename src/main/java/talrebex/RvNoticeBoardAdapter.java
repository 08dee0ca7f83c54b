package talrebex;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

import weldatra.ParentsRvNoticeBoardAdapter;

/**
 * The staff notice board under the name NoticeActivity uses: each notice with its date and
 * text, as on the parents' board.
 */
public class RvNoticeBoardAdapter extends ParentsRvNoticeBoardAdapter {

    public RvNoticeBoardAdapter(Context context, ArrayList<HashMap<String, String>> dataList) {
        super(context, dataList);
    }
}
