/*
 * Shows, for one session, the students who were provided accessories under service SRV006,
 * filtered by board, medium and class or section. onCreate reads the stored current session and
 * starts classTaskLoader, whose result fills the board and medium spinners. A spinner change
 * filters mClassList into mSelectedClassSectionList and redraws the horizontal class strip.
 * Tapping a class sets CLASS_ID and SECTION_ID and runs AccessoriesProvidedStudentTaskLoader,
 * which fills rvStudent. The session, class and list fields are shared between the UI callbacks
 * and both background tasks, so each task reads them as they stand when it runs.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import MyInterface.SessionSelector;

import adapter.RvClassSectionListAsViewPager;

import talrebex.RvAccessoriesProvidedStudentListAdapter;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.SelectionSessionCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import listener.RecycleViewTouchListener;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import ralrania.ApiGetCurrentSessionDetails;

import calvora.ApiGetAccessoriesProvidedStudentByClass;
import calvora.ApiGetClass;
import calvora.ApiGetClassWithSubjectsPartAndPaper;

public class AccessoriesProvidedStudentActivity extends AppCompatActivity {

	Snackbar snackbar;

	ConnectionDetector connectionDetector;
	Functions functions;
	SessionManager sessionManager;
	CustomProgressLoader customProgressLoader;
	
	String SCHOOL_CODE, SESSION_ID, SESSION_NAME, SESSION_START_DATE, SESSION_STATUS;

	/**
	 * Starts at DURATION, 700 ms, and sets how long the snackbar shake lasts.
	 */
	protected long mDuration = DURATION;
	private static final int DURATION = 700;

	RvAccessoriesProvidedStudentListAdapter rvAccessoriesProvidedStudentListAdapter;

	RelativeLayout rlParent;
	Spinner spnBoard, spnMedium;
	TextView tvNoRecord, tvSessionName;
	RecyclerView rvClass, rvStudent;
	LinearLayout llChangeSession;

	//Create List of Board
	List<String> mBoardName = new ArrayList<>();
	//Create List of Board ID
	List<String> mBoardId = new ArrayList<>();
	//Create List of Medium Name
	List<String> mMediumName = new ArrayList<>();
	//Create List of Medium ID
	List<String> mMediumId = new ArrayList<>();
	//Create list of Class
	ArrayList<HashMap<String, String>> mClassList = new ArrayList<>();
	/**
	 * Marker value of the section field for a class without sections; setClassList also uses the
	 * same text as the section id for such classes.
	 */
	String TAG_NO_SECTION = "No";
	/**
	 * Flattened list behind the class strip, with one entry per class or per class section for the
	 * current board and medium; a strip position indexes into it.
	 */
	ArrayList<HashMap<String, String>> mSelectedClassSectionList = new ArrayList<>();
	String CLASS_NAME;
	String CLASS_ID;
	String SECTION_NAME;
	String SECTION_ID;

	RvClassSectionListAsViewPager rvClassSectionListAsViewPager;
	ArrayList<HashMap<String, String>> mStudentList = new ArrayList<>();

	/**
	 * Index into mSelectedClassSectionList of the tapped class, or -1 when none is chosen;
	 * setClassList fetches students only when it is 0 or more.
	 */
	int SELECTED_POSITION = -1;
	/**
	 * Sent to the student API and passed on to the add screen, so both work on the same service.
	 */
	String SERVICE_ID = "SRV006";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_accessories_provided_student);

		sessionManager = new SessionManager(getApplicationContext());
		functions = new Functions(getApplicationContext());
		customProgressLoader = new CustomProgressLoader(this);
		connectionDetector = new ConnectionDetector(getApplicationContext());

		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		//Find view
		FindView();

		//Get Current Session
		getCurrentSession();

		//Initialize Listener
		// Spinner listener
		spnBoard.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Resets the choice because the filtered list is rebuilt, and an old index could
				// point at a different class or past the end.
				SELECTED_POSITION = -1;
				initClass();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				//unimplemeted
			}
		});
		spnMedium.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				SELECTED_POSITION = -1;
				initClass();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				//unimplemeted
			}
		});
		rvClass.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(), rvClass, new RecycleViewTouchListener.ClickListener() {
			@Override
			public void onClick(final View view, final int position) {
				// Set before setClassList because that method tests this field, not its argument,
				// before fetching students.
				SELECTED_POSITION = position;
				setClassList(position);
			}

			@Override
			public void onLongClick(View view, int position) {

			}
		}) {
		});
		final SessionSelector sessionSelector = new SessionSelector() {
			@Override
			public void onSessionSelected(String session_id, String session_name, String status, String start_date) {
				SESSION_ID = session_id;
				SESSION_NAME = session_name;
				SESSION_START_DATE = start_date;
				SESSION_STATUS = status;

				tvSessionName.setText("Session: " + SESSION_NAME + "(" + SESSION_STATUS + ")");
				// A new session needs its own classes, so the board and medium spinners are
				// rebuilt from a fresh fetch.
				getClassAndBoard();
			}
		};
		llChangeSession.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				SelectionSessionCallBack selectionSessionCallBack = new SelectionSessionCallBack(AccessoriesProvidedStudentActivity.this);
				selectionSessionCallBack.openSessionListDialog(sessionSelector);
			}
		});
	}

	private void getCurrentSession() {
		String currentSessions = sessionManager.getCurrentSession();

		// Only a non-empty stored session starts loading; otherwise the screen stays empty until a
		// session is picked through llChangeSession.
		if (!currentSessions.isEmpty() && currentSessions != null) {
			ArrayList<HashMap<String, String>> mCurrentSession = new ArrayList<>();
			try {
				mCurrentSession = functions.getArrayFromString(currentSessions);

				// The stored string parses to an array and only its first entry is used as the
				// current session.
				SESSION_ID = mCurrentSession.get(0).get(ApiGetCurrentSessionDetails.KEY_session_id);
				SESSION_NAME = mCurrentSession.get(0).get(ApiGetCurrentSessionDetails.KEY_session_name);
				SESSION_START_DATE = mCurrentSession.get(0).get(ApiGetCurrentSessionDetails.KEY_start_date);
				SESSION_STATUS = mCurrentSession.get(0).get(ApiGetCurrentSessionDetails.KEY_status);

				tvSessionName.setText("Session: " + SESSION_NAME + "(" + SESSION_STATUS + ")");

				getClassAndBoard();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	private void FindView() {
		rlParent = (RelativeLayout) findViewById(R.id.rl_parent_accessories_provided_student);
		spnBoard = (Spinner) findViewById(R.id.spn_board_class_fee_setting);
		spnMedium = (Spinner) findViewById(R.id.spn_medium_class_fee_setting);
		rvClass = (RecyclerView) findViewById(R.id.rv_class_class_fee_setting);
		rvStudent = (RecyclerView) findViewById(R.id.rv_student_accessories_provided);
		tvNoRecord = (TextView) findViewById(R.id.tv_no_record);
		llChangeSession = (LinearLayout) findViewById(R.id.ll_change_session);
		tvSessionName = (TextView) findViewById(R.id.tv_session_name);
	}

	private void initClass(){

		// Spinner positions index the id lists because initSpnBoard and initSpnMedium fill name
		// and id lists in the same order; for example, position 1 maps to mBoardId.get(1).
		String BoardId = mBoardId.get(spnBoard.getSelectedItemPosition());
		String MediumId = mMediumId.get(spnMedium.getSelectedItemPosition());

		ArrayList<HashMap<String, String>> Temp = new ArrayList<>();
		mSelectedClassSectionList.clear();

		// Keeps only the classes whose board and medium ids both match the spinners, ignoring
		// case.
		for (int i=0; i<mClassList.size(); i++){
			HashMap<String, String> classList = mClassList.get(i);
			String Board = classList.get(ApiGetClass.KEY_board_id);
			String Medium = classList.get(ApiGetClass.KEY_medium_id);

			if (Board.equalsIgnoreCase(BoardId) && Medium.equalsIgnoreCase(MediumId)){
				Temp.add(classList);
			}
		}

		for (int i=0; i<Temp.size(); i++){
			HashMap<String, String> classSection = new HashMap<>();
			classSection = Temp.get(i);
			String section = classSection.get(ApiGetClassWithSubjectsPartAndPaper.KEY_section);

			// The section field is either the "No" marker, so the class is added as one entry, or
			// a JSON array text that is parsed into one entry per section.
			if (section.equalsIgnoreCase(TAG_NO_SECTION)){
				mSelectedClassSectionList.add(classSection);
			}else {
				try {
					ArrayList<HashMap<String, String>> sectionList = new ArrayList<>();
					sectionList = functions.getArrayFromString(section);
					for (int j=0; j<sectionList.size(); j++){
						HashMap<String, String> classSectionList = sectionList.get(j);
						// Each section map gets its parent class's board, medium and subject
						// copied in, so every strip entry carries them whether or not it came from
						// a section.
						classSectionList.put(ApiGetClassWithSubjectsPartAndPaper.KEY_board_id, classSection.get(ApiGetClassWithSubjectsPartAndPaper.KEY_board_id));
						classSectionList.put(ApiGetClassWithSubjectsPartAndPaper.KEY_medium_id, classSection.get(ApiGetClassWithSubjectsPartAndPaper.KEY_medium_id));
						classSectionList.put(ApiGetClassWithSubjectsPartAndPaper.KEY_subject, classSection.get(ApiGetClassWithSubjectsPartAndPaper.KEY_subject));
						mSelectedClassSectionList.add(classSectionList);
					}
				} catch (JSONException e) {
					// A section text that fails to parse adds no entries for that class, and the
					// loop goes on with the next one.
					e.printStackTrace();
				}
			}
		}

		// After a spinner change SELECTED_POSITION is -1, so this redraws the strip with nothing
		// chosen and empties the student list.
		setClassList(SELECTED_POSITION);
	}

	private void setClassList(int position){
		//set Horizontal linear layout manager for class list
		rvClassSectionListAsViewPager = new RvClassSectionListAsViewPager(getApplicationContext(), mSelectedClassSectionList, position);
		// A new adapter and layout manager are set on each call, so the strip redraws with the
		// given position. On a spinner change that position is -1.
		RecyclerView.LayoutManager mLayoutMangerHorizantal = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
		rvClass.setLayoutManager(mLayoutMangerHorizantal);
		rvClass.setItemAnimator(new DefaultItemAnimator());
		rvClass.setNestedScrollingEnabled(false);
		rvClass.setAdapter(rvClassSectionListAsViewPager);

		// For example, tapping strip item 2 sets SELECTED_POSITION to 2, so item 2's class and
		// section ids are read and students are fetched; with -1 the else branch shows an empty
		// list instead.
		if (!mSelectedClassSectionList.isEmpty() && SELECTED_POSITION>=0) {
			CLASS_ID = mSelectedClassSectionList.get(position).get(ApiGetClass.KEY_class_id);
			SECTION_ID = mSelectedClassSectionList.get(position).get(ApiGetClass.KEY_section_id);
			// A class without sections has no section id, so it is sent as "No".
			if (SECTION_ID==null){
				SECTION_ID = "No";
			}
			SELECTED_POSITION = position;
			getAccessoriesProvidedStudent();
		}else {
			// Clears the list and sets a new adapter over it, so no students from an earlier class
			// stay on screen. tvNoRecord is left as it was.
			mStudentList.clear();
			rvStudent.setLayoutManager(new LinearLayoutManager(this));
			rvStudent.setNestedScrollingEnabled(false);
			rvStudent.setItemAnimator(new DefaultItemAnimator());
			rvAccessoriesProvidedStudentListAdapter = new RvAccessoriesProvidedStudentListAdapter(AccessoriesProvidedStudentActivity.this, mStudentList);
			rvStudent.setAdapter(rvAccessoriesProvidedStudentListAdapter);
		}
	}

	private void getAccessoriesProvidedStudent() {
		//initialize snack bar
		// Check internet connection
		if (connectionDetector.isConnectingToInternet()) {
			// A new task is created on each call, since an AsyncTask instance can run only once.
			new AccessoriesProvidedStudentTaskLoader().execute();
		} else {
			// Dismisses any earlier snackbar so the indefinite ones do not stack.
			if (snackbar != null) {
				snackbar.dismiss();
			}
			snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);

			// RETRY calls this method again, which checks the connection again before fetching.
			snackbar.setAction("RETRY", new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					getAccessoriesProvidedStudent();
				}
			});

			//Style the snackbar view
			View sbView = snackbar.getView();
			// Reaches the Material snackbar's own text view by its library id to recolour the
			// message.
			TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
			textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
			sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
			snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));

			//make shaking animation of snack bar
			shakeAnimation(sbView);
			snackbar.show();
		}
	}

	private void getClassAndBoard() {
		//initialize snack bar
		// Check internet connection
		if (connectionDetector.isConnectingToInternet()) {
			// Loads the class, board and medium data for SESSION_ID off the UI thread.
			new classTaskLoader().execute();
		} else {
			if (snackbar != null) {
				snackbar.dismiss();
			}
			snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);

			snackbar.setAction("RETRY", new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					getClassAndBoard();
				}
			});

			//Style the snackbar view
			View sbView = snackbar.getView();
			TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
			textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
			sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
			snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));

			//make shaking animation of snack bar
			shakeAnimation(sbView);
			snackbar.show();
		}
	}

	private void shakeAnimation(View sbView) {
		// Each number is a translationX value in pixels, passed through in order at even steps
		// over mDuration. The ±25 values swing the view left and right, the small fractions sit
		// near 0, and the final 0f returns it to rest.
		ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(sbView, "translationX",
				0f, 0.1f,
				-25f, 0.26f,
				25f, 0.42f,
				-25f, 0.58f,
				25f, 0.74f,
				-25f, 0.9f, 1f, 0f);
		scaleDownX.setDuration(mDuration);
		scaleDownX.start();
	}

	/**
	 * Builds parallel name and id lists from MyApplication.mBoard, then sets the adapter. The
	 * listener on spnBoard then reacts to the selected board by running initClass.
	 */
	private void initSpnBoard() {
		mBoardName.clear();
		mBoardId.clear();
		for (int i = 0; i < MyApplication.mBoard.size(); i++) {
			mBoardName.add(MyApplication.mBoard.get(i).get(ApiGetClass.KEY_board_name));
			mBoardId.add(MyApplication.mBoard.get(i).get(ApiGetClass.KEY_board_id));
		}

		ArrayAdapter<String> board_adapter = new ArrayAdapter<String>(AccessoriesProvidedStudentActivity.this, R.layout.spinner_dropdown_item, mBoardName);
		board_adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
		spnBoard.setAdapter(board_adapter);
	}

	/**
	 * Same as initSpnBoard but for media. Its ids are read through mMediumId in initClass.
	 */
	private void initSpnMedium() {
		mMediumName.clear();
		mMediumId.clear();
		for (int i = 0; i < MyApplication.mMedium.size(); i++) {
			mMediumName.add(MyApplication.mMedium.get(i).get(ApiGetClass.KEY_medium_name));
			mMediumId.add(MyApplication.mMedium.get(i).get(ApiGetClass.KEY_medium_id));
		}

		ArrayAdapter<String> medium_adapter = new ArrayAdapter<String>(AccessoriesProvidedStudentActivity.this, R.layout.spinner_dropdown_item, mMediumName);
		medium_adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
		spnMedium.setAdapter(medium_adapter);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toolbar's up arrow closes the screen.
		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the screen directly and reports the key as handled.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.accessories_to_student, menu);

		// The add action uses a custom action view, so its click listener is set on that view
		// rather than handled in onOptionsItemSelected.
		View view = menu.findItem(R.id.action_add_student).getActionView();
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(AccessoriesProvidedStudentActivity.this, SelectSingleServiceStudentActivity.class);
				// NEW_TASK with CLEAR_TOP starts the student picker, clearing any activities above
				// an existing copy of it.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// Tells the picker which screen to open next by class name and for which service.
				intent.putExtra("ACTIVITY", "cms.AddAccessoriesToStudentActivity");
				intent.putExtra("SERVICE_ID", SERVICE_ID);
				startActivity(intent);
			}
		});
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Fetches the classes for the chosen session in the background. Afterwards it fills the board
	 * and medium spinners only when classes came back.
	 */
	private class classTaskLoader extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The loader's window background is made transparent, and the loader cannot be
			// cancelled while the fetch runs.
			customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			customProgressLoader.show();
			customProgressLoader.setCancelable(false);

			// The school code is read on the UI thread before doInBackground uses it.
			SCHOOL_CODE = sessionManager.getSchoolCode();
		}

		@Override
		protected String doInBackground(String... strings) {
			ApiGetClass agc = new ApiGetClass(AccessoriesProvidedStudentActivity.this);
			// Clears the class list and the shared board and medium lists before the fetch. If the
			// call throws JSONException, mClassList stays the empty cleared list.
			mClassList.clear();
			MyApplication.mBoard.clear();
			MyApplication.mMedium.clear();

			try {
				mClassList = agc.getClassWithBorad(SCHOOL_CODE, SESSION_ID);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			customProgressLoader.dismiss();
			// With no classes, the spinners are not rebuilt and keep their earlier adapters and
			// ids.
			if (mClassList != null && !mClassList.isEmpty()) {
				//Set Board List
				initSpnBoard();
				//Set Medium List
				initSpnMedium();
			}
		}
	}

	private class AccessoriesProvidedStudentTaskLoader extends AsyncTask<String, String, String> {

		/**
		 * Set only when the fetch throws JSONException. onPostExecute reads it to tell a failed
		 * load apart from an empty result.
		 */
		boolean loadFailed = false;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			customProgressLoader.show();
			customProgressLoader.setCancelable(false);

			SCHOOL_CODE = sessionManager.getSchoolCode();
		}

		@Override
		protected String doInBackground(String... strings) {
			ApiGetAccessoriesProvidedStudentByClass apiGetAccessoriesProvidedStudentByClass = new ApiGetAccessoriesProvidedStudentByClass(AccessoriesProvidedStudentActivity.this);
			// A fresh list replaces the one the current adapter holds, so if the call throws
			// JSONException the result is this empty list and loadFailed is set.
			mStudentList = new ArrayList<>();
			try {
				// Sends the service, session, class, section and school code read at this moment,
				// so it reflects the most recent tap.
				mStudentList = apiGetAccessoriesProvidedStudentByClass.getAccessoriesProvidedStudent(SERVICE_ID, SESSION_ID, CLASS_ID, SECTION_ID, SCHOOL_CODE);
			} catch (JSONException e) {
				loadFailed = true;
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			customProgressLoader.dismiss();
			// An empty result shows the no-record text in place of the list; a failed load shows
			// a message instead.
			if (!mStudentList.isEmpty()) {
				tvNoRecord.setVisibility(View.GONE);
				rvStudent.setVisibility(View.VISIBLE);
			} else if (loadFailed) {
				tvNoRecord.setVisibility(View.GONE);
				rvStudent.setVisibility(View.GONE);
				if (snackbar != null) {
					snackbar.dismiss();
				}
				// Replaces any earlier snackbar with a short failure message. The list and
				// no-record text are both hidden.
				snackbar = Snackbar.make(rlParent, "Unable to load students !!!", Snackbar.LENGTH_LONG);
				snackbar.show();
			} else {
				tvNoRecord.setVisibility(View.VISIBLE);
				rvStudent.setVisibility(View.GONE);
			}
			// Builds a new adapter over mStudentList in every case, so the list matches the latest
			// fetch even when it is hidden.
			rvStudent.setLayoutManager(new LinearLayoutManager(AccessoriesProvidedStudentActivity.this));
			rvStudent.setNestedScrollingEnabled(false);
			rvStudent.setItemAnimator(new DefaultItemAnimator());
			rvAccessoriesProvidedStudentListAdapter = new RvAccessoriesProvidedStudentListAdapter(AccessoriesProvidedStudentActivity.this, mStudentList);
			rvStudent.setAdapter(rvAccessoriesProvidedStudentListAdapter);
		}
	}
}
