/*
 * Shows study-material attachments for one class or section and one document type, using two
 * server fetches. On start it loads the school's classes for the current session and fills the
 * board and medium spinners. Each spinner selection filters those classes, expands them into one
 * entry per section and selects an entry, and that selection fetches the class's attachments. The
 * fetched rows sit in mAttachmentData and are filtered on the device by the document type picked
 * in the strip built from the PERMISSION extra. Changing document type only refilters, while
 * changing class fetches again, and going offline shows a retry snackbar instead of starting a
 * task.
 */
package com.belveria.apps.codegenius.pizero_eduok.lms;

import adapter.RvClassSectionListAsViewPager;
import adapter.RvObjSingleSelectionGridAdapter;

import drararia.RvAttachmentListAdapter;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import listener.RecycleViewTouchListener;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import utils.AdsUtils;
import utils.ImageUtils;

import calvora.ApiGetAttachmentPermission;
import calvora.ApiGetClass;
import calvora.ApiGetClassAttachment;
import calvora.ApiGetClassWithSubjectsPartAndPaper;

public class FileAttachmentActivity extends AppCompatActivity {
  /**
   * Length in milliseconds of the snackbar shake; it starts at DURATION, 700.
   */
  protected long mDuration = DURATION;
  private static final int DURATION = 700;
  /**
   * One loader dialog per background task: the first covers the class load, the second the
   * attachment load.
   */
  CustomProgressLoader customProgressLoader, customProgressLoader2;
  Snackbar snackbar;
  ConnectionDetector connectionDetector;
  Functions functions;
  SessionManager sessionManager;
  String SCHOOL_CODE;

  RecyclerView rvAttachment, rvClass, rvDocumentType;
  Spinner spnBoard, spnMedium;
  TextView tvNoRecord;
  ImageUtils imageUtils;

  RvClassSectionListAsViewPager rvClassSectionListAsViewPager;
  RvObjSingleSelectionGridAdapter rvObjSingleSelectionGridAdapter;
  RvAttachmentListAdapter rvAttachmentListAdapter;

  /**
   * Every attachment row fetched for the selected class and section, across all document types;
   * each attachment fetch replaces it whole.
   */
  ArrayList<HashMap<String, String>> mAttachmentData = new ArrayList<>();
  /**
   * The subset of mAttachmentData for the selected document type; the attachment adapter shows
   * this list, so click positions index into it.
   */
  ArrayList<HashMap<String, String>> mFilteredAttachmentData = new ArrayList<>();
  ArrayList<HashMap<String, String>> mClassList = new ArrayList<>();
  /**
   * Selectable class entries for the chosen board and medium, one per section or one per class
   * without sections; its indexes match the class grid.
   */
  ArrayList<HashMap<String, String>> mSelectedClassSectionList = new ArrayList<>();
  /**
   * Parallel lists: index i of a name list and of its id list describe the same board or medium,
   * and the spinner position indexes both.
   */
  List<String> mBoardName = new ArrayList<>();
  List<String> mBoardId = new ArrayList<>();
  List<String> mMediumName = new ArrayList<>();
  List<String> mMediumId = new ArrayList<>();

  RelativeLayout rlParent;
  Button btnAddNewVideo;

  /**
   * Static, so the current selection outlives this instance; the attachment task reads it through
   * the class rather than taking it as parameters.
   */
  public static String SESSION_ID;
  public static String CLASS_ID, CLASS_ID_SECTION_ID, CLASS_NAME;
  public static String SECTION_ID, SECTION_NAME;
  /**
   * Section value meaning a class has no sections; setClassList also uses the literal "No" as
   * SECTION_ID when an entry lacks one.
   */
  String TAG_NO_SECTION = "No";

  /**
   * Replaced in onCreate by the REF extra, which is null when that extra is absent, and forwarded
   * unchanged to the add screen.
   */
  String REF = "REF";
  /**
   * Index into mSelectedClassSectionList of the highlighted class; the spinner listeners reset it
   * to 0 when the board or medium changes.
   */
  int SELECTED_POSITION = 0;

  /**
   * Document types from the PERMISSION extra; each entry is one item in the document-type strip
   * and supplies the type id used to filter attachments.
   */
  ArrayList<HashMap<String, String>> mPermission = new ArrayList<>();

  /**
   * Index into mPermission of the selected document type; getSelectedDocumentType reads it, so it
   * must stay below mPermission.size().
   */
  int SELECTED_DOCUMENT_POS = 0;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_file_attachment);

    customProgressLoader = new CustomProgressLoader(this);
    customProgressLoader2 = new CustomProgressLoader(this);
    connectionDetector = new ConnectionDetector(getApplicationContext());
    functions = new Functions(getApplicationContext());
    sessionManager = new SessionManager(getApplicationContext());

    FindView();

    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    Intent intent = getIntent();
    // Must be set before setSupportedFileType below, which reads this list and filters by its
    // entry at SELECTED_DOCUMENT_POS.
    mPermission = (ArrayList<HashMap<String, String>>) intent.getSerializableExtra("PERMISSION");
    REF = intent.getStringExtra("REF");

    // Builds the document-type strip with the first type selected; no attachments are loaded yet,
    // so this pass shows the no-record view.
    setSupportedFileType(0);

    // Starts the class load; the spinner listeners below fire once that load sets their adapters,
    // and they drive the rest of the flow.
    getClassAndBoard();

    spnBoard.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // A board change voids the old class index, so selection restarts at the first class of
        // the new filter.
        SELECTED_POSITION = 0;
        initClass();
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });

    spnMedium.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        SELECTED_POSITION = 0;
        initClass();
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });

    // Tapping a class rebuilds the grid with it highlighted and fetches that class's attachments.
    rvClass.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(), rvClass,
        new RecycleViewTouchListener.ClickListener() {
          @Override
          public void onClick(View view, final int position) {
            setClassList(position);
          }

          @Override
          public void onLongClick(View view, int position) {
          }
        }) {
    });

    rvDocumentType.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(), rvDocumentType,
        new RecycleViewTouchListener.ClickListener() {
          @Override
          public void onClick(View view, final int position) {
            // Stored before setSupportedFileType so the refilter inside it uses the new type; the
            // rows already fetched are reused without a network call.
            SELECTED_DOCUMENT_POS = position;
            setSupportedFileType(position);
          }

          @Override
          public void onLongClick(View view, int position) {
          }
        }) {
    });

    rvAttachment.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(), rvAttachment,
        new RecycleViewTouchListener.ClickListener() {
          @Override
          public void onClick(View view, final int position) {
            // Passes the row from the filtered list, which matches what the adapter shows at this
            // position, plus the current class and section ids.
            Intent intent = new Intent(getApplicationContext(), AttachmentDetailsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("FILE", mFilteredAttachmentData.get(position));
            intent.putExtra("CLASS_ID", CLASS_ID);
            intent.putExtra("SECTION_ID", SECTION_ID);
            startActivity(intent);
          }

          @Override
          public void onLongClick(View view, int position) {
          }
        }) {
    });

    btnAddNewVideo.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Forwards the document types and REF so the add screen gets the same extras this screen
        // received.
        Intent intent = new Intent(FileAttachmentActivity.this, AddNewStudyMaterialActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("PERMISSION", mPermission);
        intent.putExtra("REF", REF);
        startActivity(intent);
      }
    });

    AdsUtils adsUtils = new AdsUtils();
    adsUtils.LoadBannerAds(this, 1, 1);
  }

  /**
   * Copies each type's name into the obj_name key of the same mPermission maps that are later
   * forwarded to the add screen, then recreates the strip's adapter with documentTypePos
   * highlighted and scrolls to it. It ends by refiltering mAttachmentData, so
   * SELECTED_DOCUMENT_POS must already equal documentTypePos.
   */
  private void setSupportedFileType(int documentTypePos) {
    for (int i = 0; i < mPermission.size(); i++) {
      mPermission.get(i).put("obj_name", mPermission.get(i).get(ApiGetAttachmentPermission.KEY_document_type_name));
    }

    rvObjSingleSelectionGridAdapter = new RvObjSingleSelectionGridAdapter(getApplicationContext(), mPermission, documentTypePos);
    LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false);
    rvDocumentType.setLayoutManager(layoutManager);
    rvDocumentType.setItemAnimator(new DefaultItemAnimator());
    rvDocumentType.setNestedScrollingEnabled(false);
    rvDocumentType.setAdapter(rvObjSingleSelectionGridAdapter);
    rvDocumentType.scrollToPosition(documentTypePos);

    setSelectedDocumentType();
  }

  /**
   * Keeps the mClassList entries whose board and medium ids match the spinner selections, ignoring
   * case, then expands each one. A class whose section field is "No" stays one entry; otherwise
   * its section field is parsed as a JSON array, and each section map gets the class's board and
   * medium ids copied in. For example, a class with a two-item section array yields two grid
   * entries. It then selects SELECTED_POSITION, and both spinners must hold an item because their
   * positions index the id lists.
   */
  private void initClass() {
    String BOARD_ID = mBoardId.get(spnBoard.getSelectedItemPosition());
    String MEDIUM_ID = mMediumId.get(spnMedium.getSelectedItemPosition());

    List<HashMap<String, String>> filterCreator = new ArrayList<>();

    mSelectedClassSectionList.clear();

    for (int i = 0; i < mClassList.size(); i++) {
      HashMap<String, String> map = mClassList.get(i);

      String BOARD_ID_NEW = map.get(ApiGetClass.KEY_board_id);
      String MEDIUM_ID_NEW = map.get(ApiGetClass.KEY_medium_id);

      if (BOARD_ID_NEW.equalsIgnoreCase(BOARD_ID) && MEDIUM_ID_NEW.equalsIgnoreCase(MEDIUM_ID)) {
        filterCreator.add(map);
      }
    }

    for (int i = 0; i < filterCreator.size(); i++) {
      HashMap<String, String> mSelectedClassSectionMap = new HashMap<>();
      HashMap<String, String> map = filterCreator.get(i);
      String SECTION = map.get(ApiGetClassWithSubjectsPartAndPaper.KEY_section);
      if (SECTION.equalsIgnoreCase(TAG_NO_SECTION)) {
        mSelectedClassSectionList.add(map);
      } else {
        try {
          ArrayList<HashMap<String, String>> mSectionList = new ArrayList<>();
          mSectionList = functions.getArrayFromString(SECTION);

          for (int k = 0; k < mSectionList.size(); k++) {
            HashMap<String, String> defaultMap = mSectionList.get(k);
            defaultMap.put(ApiGetClassWithSubjectsPartAndPaper.KEY_board_id, map.get(ApiGetClassWithSubjectsPartAndPaper.KEY_board_id));
            defaultMap.put(ApiGetClassWithSubjectsPartAndPaper.KEY_medium_id, map.get(ApiGetClassWithSubjectsPartAndPaper.KEY_medium_id));

            mSelectedClassSectionList.add(defaultMap);
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
    }
    setClassList(SELECTED_POSITION);
  }

  /**
   * Rebuilds the six-column class grid with position highlighted, then either selects that entry
   * or empties the attachment view.
   */
  private void setClassList(int position) {
    rvClassSectionListAsViewPager = new RvClassSectionListAsViewPager(FileAttachmentActivity.this,
        mSelectedClassSectionList, position);
    GridLayoutManager layoutManager = new GridLayoutManager(FileAttachmentActivity.this, 6);
    rvClass.setLayoutManager(layoutManager);
    rvClass.setItemAnimator(new DefaultItemAnimator());
    rvClass.setNestedScrollingEnabled(false);
    rvClass.setAdapter(rvClassSectionListAsViewPager);

    // With entries, the one at position becomes the static current selection and its attachments
    // are fetched; with none, the attachment list is emptied and the no-record view shown without
    // any request.
    if (!mSelectedClassSectionList.isEmpty()) {
      CLASS_ID = mSelectedClassSectionList.get(position).get(ApiGetClass.KEY_class_id);
      CLASS_NAME = mSelectedClassSectionList.get(position).get(ApiGetClass.KEY_class_name);
      SECTION_ID = mSelectedClassSectionList.get(position).get(ApiGetClass.KEY_section_id);
      SECTION_NAME = mSelectedClassSectionList.get(position).get(ApiGetClass.KEY_section_name);
      SESSION_ID = mSelectedClassSectionList.get(position).get(ApiGetClass.KEY_session_id);
      // Entries for classes without sections carry no section id; they get "No" so the composite
      // key stays well formed, e.g. class id 12 gives "12#No".
      if (SECTION_ID == null) {
        SECTION_ID = "No";
      }

      // This composite key, not CLASS_ID alone, is what the attachment request sends.
      CLASS_ID_SECTION_ID = CLASS_ID + "#" + SECTION_ID;
      SELECTED_POSITION = position;
      getAttachment();
    } else {
      // Clears in place the list the previous adapter holds, then binds a fresh adapter to it.
      mFilteredAttachmentData.clear();

      rvAttachmentListAdapter = new RvAttachmentListAdapter(FileAttachmentActivity.this, mFilteredAttachmentData);
      LinearLayoutManager layoutManager2 = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
      rvAttachment.setLayoutManager(layoutManager2);
      rvAttachment.setItemAnimator(new DefaultItemAnimator());
      rvAttachment.setNestedScrollingEnabled(false);
      rvAttachment.setAdapter(rvAttachmentListAdapter);

      tvNoRecord.setVisibility(View.VISIBLE);
      rvAttachment.setVisibility(View.GONE);
    }
  }

  /**
   * Runs the attachment fetch when online; offline it replaces any shown snackbar with an
   * indefinite one whose RETRY re-enters this method, so the check repeats on each tap.
   */
  private void getAttachment() {
    if (connectionDetector.isConnectingToInternet()) {
      new getClassAttachmentTaskLoader().execute();
    } else {
      if (snackbar != null) {
        snackbar.dismiss();
      }
      snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE)
          .setAction("RETRY", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              getAttachment();
            }
          });
      View view = snackbar.getView();
      TextView tv = view.findViewById(R.id.snackbar_text);
      tv.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
      view.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
      snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
      shakeAnimation(view);
      snackbar.show();
    }
  }

  /**
   * Binds the view fields; it must run before any listener or adapter is set on them, as onCreate
   * does.
   */
  private void FindView() {
    rlParent = findViewById(R.id.rl_parent_video_attachment);
    spnBoard = findViewById(R.id.spn_board_video_attachment);
    spnMedium = findViewById(R.id.spn_medium_video_attachment);
    rvAttachment = findViewById(R.id.rv_attachment_video_attachment);
    rvClass = findViewById(R.id.rv_class_video_attachment);
    btnAddNewVideo = findViewById(R.id.btn_add_new_video_video_attachment);
    tvNoRecord = findViewById(R.id.tv_no_record_file_attachment);
    rvDocumentType = findViewById(R.id.rv_class_subject_question_bank);
  }

  /**
   * Offline handling matches getAttachment, but RETRY repeats the class load instead.
   */
  private void getClassAndBoard() {
    if (connectionDetector.isConnectingToInternet()) {
      new classTaskLoader().execute();
    } else {
      if (snackbar != null) {
        snackbar.dismiss();
      }
      snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE)
          .setAction("RETRY", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              getClassAndBoard();
            }
          });
      View view = snackbar.getView();
      TextView tv = view.findViewById(R.id.snackbar_text);
      tv.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
      view.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
      snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
      shakeAnimation(view);
      snackbar.show();
    }
  }

  /**
   * Animates the view's horizontal offset through the listed values, which ObjectAnimator spaces
   * evenly over mDuration.
   */
  private void shakeAnimation(View view) {
    ObjectAnimator translationX = ObjectAnimator.ofFloat(view,
        "translationX", 0, 0.10f, -25, 0.26f, 25, 0.42f, -25, 0.58f, 25, 0.74f, -25, 0.9f, 1, 0
    );
    translationX.setDuration(mDuration).start();
  }

  /**
   * Fetches attachments for the current static session and class-section key; its dialog is not
   * cancelable, so it blocks input until the result is shown.
   */
  private class getClassAttachmentTaskLoader extends AsyncTask<String, String, String> {
    ArrayList<HashMap<String, String>> mResult = new ArrayList<>();

    @Override
    protected void onPreExecute() {
      super.onPreExecute();
      customProgressLoader2.getWindow().setBackgroundDrawable(
          new ColorDrawable(Color.TRANSPARENT));
      customProgressLoader2.show();
      customProgressLoader2.setCancelable(false);

      // Read on the UI thread before the background call uses it.
      SCHOOL_CODE = sessionManager.getSchoolCode();
    }

    @Override
    protected String doInBackground(String... strings) {
      ApiGetClassAttachment apiGetClassAttachment = new ApiGetClassAttachment(FileAttachmentActivity.this);
      // The rows are fetched into this task's own list and swapped in on the UI thread, so when
      // parsing throws, the list is empty instead of keeping the previous class's rows.
      try {
        mResult = apiGetClassAttachment.getClassAttachment(SESSION_ID, CLASS_ID_SECTION_ID, SCHOOL_CODE);
      } catch (JSONException e) {
        e.printStackTrace();
      }

      return null;
    }

    @Override
    protected void onPostExecute(String s) {
      super.onPostExecute(s);
      customProgressLoader2.dismiss();
      // Swapping the whole list and then refiltering shows the new class's rows under the document
      // type already selected.
      mAttachmentData = mResult;
      setSelectedDocumentType();
    }
  }

  /**
   * Resolves the session id, fetches the class list, then fills the spinners.
   */
  private class classTaskLoader extends AsyncTask<String, String, String> {
    @Override
    protected void onPreExecute() {
      super.onPreExecute();
      customProgressLoader.getWindow().setBackgroundDrawable(
          new ColorDrawable(Color.TRANSPARENT));
      customProgressLoader.show();
      customProgressLoader.setCancelable(false);

      SCHOOL_CODE = sessionManager.getSchoolCode();

      // Prefers the session cached in MyApplication; otherwise it parses the session JSON kept by
      // SessionManager, caches it there and uses its first entry. If that parse fails, SESSION_ID
      // is left as it was.
      if (MyApplication.mDashBoardCurrentSession != null && !MyApplication.mDashBoardCurrentSession.isEmpty()) {
        SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(SessionManager.KEY_session_id);
      } else {
        String session = sessionManager.getCurrentSession();
        if (MyApplication.mDashBoardCurrentSession != null) {
          MyApplication.mDashBoardCurrentSession.clear();
        }
        try {
          MyApplication.mDashBoardCurrentSession = functions.getArrayFromString(session);
        } catch (JSONException e) {
          e.printStackTrace();
        }
        if (!MyApplication.mDashBoardCurrentSession.isEmpty()) {
          SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(SessionManager.KEY_session_id);
        }
      }
    }

    @Override
    protected String doInBackground(String... strings) {
      ApiGetClass apiGetClass = new ApiGetClass(FileAttachmentActivity.this);
      // The board and medium lists in MyApplication are cleared before the request, so entries
      // from an earlier load are not kept; the spinners are built from them afterwards.
      mClassList.clear();
      MyApplication.mBoard.clear();
      MyApplication.mMedium.clear();

      try {
        mClassList = apiGetClass.getClassWithBorad(SCHOOL_CODE, SESSION_ID);
      } catch (JSONException e) {
        e.printStackTrace();
      }
      return null;
    }

    @Override
    protected void onPostExecute(String s) {
      super.onPostExecute(s);
      customProgressLoader.dismiss();
      // With no classes the spinners stay unset, so no spinner selection fires and no attachment
      // fetch starts.
      if (mClassList != null && !mClassList.isEmpty()) {
        initSpnBoard();
        initSpnMedium();
      }
    }
  }

  /**
   * Refills the parallel name and id lists from MyApplication.mBoard and sets a fresh adapter;
   * setting it triggers the selection listener, which runs initClass.
   */
  private void initSpnBoard() {
    mBoardName.clear();
    mBoardId.clear();

    for (int i = 0; i < MyApplication.mBoard.size(); i++) {
      mBoardName.add(MyApplication.mBoard.get(i).get(ApiGetClass.KEY_board_name));
      mBoardId.add(MyApplication.mBoard.get(i).get(ApiGetClass.KEY_board_id));
    }
    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(FileAttachmentActivity.this,
        android.R.layout.simple_spinner_item, mBoardName);
    arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    spnBoard.setAdapter(arrayAdapter);
  }

  /**
   * Works like initSpnBoard, using MyApplication.mMedium and the medium spinner.
   */
  private void initSpnMedium() {
    mMediumName.clear();
    mMediumId.clear();

    for (int i = 0; i < MyApplication.mMedium.size(); i++) {
      mMediumName.add(MyApplication.mMedium.get(i).get(ApiGetClass.KEY_medium_name));
      mMediumId.add(MyApplication.mMedium.get(i).get(ApiGetClass.KEY_medium_id));
    }
    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(FileAttachmentActivity.this,
        android.R.layout.simple_spinner_item, mMediumName);
    arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    spnMedium.setAdapter(arrayAdapter);
  }

  /**
   * Replaces mFilteredAttachmentData with a newly built list and binds a new adapter to it,
   * switching between the list and the no-record text. An empty result, including the one before
   * any fetch, shows the text.
   */
  private void setSelectedDocumentType() {
    mFilteredAttachmentData.clear();
    ArrayList<HashMap<String, String>> list = getSelectedDocumentType();
    mFilteredAttachmentData = list;

    if (mFilteredAttachmentData != null && !mFilteredAttachmentData.isEmpty()) {
      rvAttachmentListAdapter = new RvAttachmentListAdapter(FileAttachmentActivity.this, mFilteredAttachmentData);
      LinearLayoutManager layoutManager2 = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
      rvAttachment.setLayoutManager(layoutManager2);
      rvAttachment.setItemAnimator(new DefaultItemAnimator());
      rvAttachment.setNestedScrollingEnabled(false);
      rvAttachment.setAdapter(rvAttachmentListAdapter);

      tvNoRecord.setVisibility(View.GONE);
      rvAttachment.setVisibility(View.VISIBLE);
    } else {
      tvNoRecord.setVisibility(View.VISIBLE);
      rvAttachment.setVisibility(View.GONE);
    }
  }

  /**
   * Keeps the attachment rows whose document type id equals, ignoring case, the id of mPermission
   * entry SELECTED_DOCUMENT_POS; for example, type id "3" keeps the rows carrying "3". Every row
   * must carry a type id. The result is a new list, so mAttachmentData is left unchanged.
   */
  private ArrayList<HashMap<String, String>> getSelectedDocumentType() {
    ArrayList<HashMap<String, String>> list = new ArrayList<>();

    String DOCUMENT_TYPE_ID = mPermission.get(SELECTED_DOCUMENT_POS).get(ApiGetAttachmentPermission.KEY_document_type_id);

    for (int i = 0; i < mAttachmentData.size(); i++) {
      String DOCUMENT_TYPE_ID_NEW = mAttachmentData.get(i).get(ApiGetClassAttachment.KEY_document_type_id);

      if (DOCUMENT_TYPE_ID_NEW.equalsIgnoreCase(DOCUMENT_TYPE_ID)) {
        list.add(mAttachmentData.get(i));
      }
    }
    return list;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // The toolbar up arrow closes this screen.
      case android.R.id.home:
        finish();
        break;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    switch (keyCode) {
      // Back closes the screen directly and consumes the key, so default back handling is skipped.
      case KeyEvent.KEYCODE_BACK:
        finish();
        return true;
    }
    return super.onKeyDown(keyCode, event);
  }
}
