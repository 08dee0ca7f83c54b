/*
 * Lets the user choose a session, board, medium, class and, where the class has them, a section,
 * then lists the students for a service and opens a follow-up activity for a chosen student.
 * onCreate reads the stored current session and calls getClassAndBoard, whose background task
 * fills mClassList; initSpnBoard and initSpnMedium then build their spinners from the shared
 * MyApplication.mBoard and mMedium lists. Picking a board or medium rebuilds the class spinner.
 * Picking a class either shows the section spinner or fetches students at once, and picking a
 * section also fetches them. Every fetch first checks connectivity and offers a RETRY snackbar
 * when offline.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import MyInterface.SessionSelector;

import talrebex.RvServiceRecepientAdapter;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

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

import utils.AdsUtils;

import ralrania.ApiGetCurrentSessionDetails;

import calvora.ApiGetClass;
import calvora.ApiGetServiceRecepientStudent;

public class SelectSingleServiceStudentActivity extends AppCompatActivity {

	Spinner spnBoard, spnMedium, spnClass, spnSection;
	RelativeLayout rlParent, rlSection;
	RecyclerView rvStudent;
	/**
	 * Length in milliseconds of the snackbar shake in shakeAnimation, 700 unless changed.
	 */
	protected long mDuration = DURATION;
	private static final int DURATION = 700;
	Snackbar snackbar;
	CustomProgressLoader customProgressLoader;
	ConnectionDetector connectionDetector;
	Functions functions;
	SessionManager sessionManager;
	/**
	 * Every class row returned for the session; each map carries board, medium, class and section
	 * keys, where the section value is either TAG_SECTION_NO or a JSON array string that
	 * initSpnSection parses.
	 */
	ArrayList<HashMap<String, String>> mClassList = new ArrayList<HashMap<String, String>>();
	/**
	 * Compared case-insensitively with a class's section value, and also sent as SECTION_ID when
	 * the class has no sections.
	 */
	String TAG_SECTION_NO = "No";
	/**
	 * The name and id lists below are parallel: index i of a name list is the spinner item at
	 * position i and the same index of the id list gives its id, so they are always cleared and
	 * refilled together.
	 */
	List<String> mBoardName = new ArrayList<String>();
	List<String> mBoardId = new ArrayList<String>();
	List<String> mMediumName = new ArrayList<String>();
	List<String> mMediumId = new ArrayList<String>();
	List<String> mClassName = new ArrayList<String>();
	List<String> mClassId = new ArrayList<String>();
	List<String> mSectionName = new ArrayList<String>();
	List<String> mSectionId = new ArrayList<String>();
	/**
	 * Replaced by each student fetch; its positions match the RecyclerView rows, so the click
	 * handler reads the same map the row shows.
	 */
	ArrayList<HashMap<String, String>> mStudentList =new ArrayList<HashMap<String,String>>();

	RvServiceRecepientAdapter rvServiceRecepientAdapter;
	String SCHOOL_CODE;
	String SESSION_ID;


	TextView tvSessionName;
	String SESSION_NAME;
	LinearLayout llChangeSession;
	String SESSION_START_DATE;

	/**
	 * CLASS_ID and SECTION_ID are the current filter read by the student task; SERVICE_ID and
	 * ACTIVITY come only from the launching intent.
	 */
	String CLASS_ID;
	String SECTION_ID;
	String SERVICE_ID;
	String ACTIVITY;
	/**
	 * Service status value marking a student who already has the service.
	 */
	String TAG_GRANTED="Granted";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_single_service_student);

		customProgressLoader = new CustomProgressLoader(this);
		connectionDetector = new ConnectionDetector(getApplicationContext());
		functions = new Functions(getApplicationContext());
		sessionManager= new SessionManager(getApplicationContext());
		FindView();

		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		Intent intent = getIntent();

		// Both extras are read only when ACTIVITY is present; otherwise they stay null.
		if (intent.hasExtra("ACTIVITY")){
			ACTIVITY = intent.getStringExtra("ACTIVITY");
			SERVICE_ID = intent.getStringExtra("SERVICE_ID");
		}


		// Runs after FindView because it writes to tvSessionName.
		getCurrentSession();

		// Called by the session dialog; it swaps in the new session and reloads classes, which
		// rebuilds the board and medium spinners and, through them, the class list.
		SessionSelector sessionSelector= new SessionSelector() {
			@Override
			public void onSessionSelected(String sessionId, String sessionName, String sessionStatus, String startOfSession) {
				SESSION_ID=sessionId;
				SESSION_NAME=sessionName;
				SESSION_START_DATE=startOfSession;
				tvSessionName.setText("Session:" + SESSION_NAME + "(" + sessionStatus + ")");
				getClassAndBoard();
			}
		};
		llChangeSession.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				new SelectionSessionCallBack(SelectSingleServiceStudentActivity.this).openSessionListDialog(sessionSelector);
			}
		});
		new AdsUtils().LoadBannerAds(this, 1, 1);
		// Board and medium both rebuild the class list because a class must match both selected
		// ids.
		spnBoard.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
				initSpnClass();
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {

			}
		});
		spnMedium.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
				initSpnClass();
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {

			}
		});

		spnClass.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
				// Position i indexes mClassId, which initSpnClass keeps aligned with the class
				// spinner's names. Example: if the class's section value is "No", the section row
				// is hidden and students load with SECTION_ID "No"; otherwise the section spinner
				// is built and the fetch waits for its selection.
				String classId = mClassId.get(i);
				String section = getSection(classId);
				if (!section.equalsIgnoreCase(TAG_SECTION_NO)) {
					initSpnSection(section);
					rlSection.setVisibility(View.VISIBLE);
				} else {
					rlSection.setVisibility(View.GONE);
					CLASS_ID=classId;
					SECTION_ID=TAG_SECTION_NO;
					getStudent();
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {

			}
		});
		spnSection.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
				// Reads both spinners' current positions so the class and section ids sent match
				// what is shown.
				CLASS_ID =mClassId.get(spnClass.getSelectedItemPosition());
				SECTION_ID = mSectionId.get(spnSection.getSelectedItemPosition());
				getStudent();
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {

			}
		});
		rvStudent.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(),
				rvStudent, new RecycleViewTouchListener.ClickListener() {
			@Override
			public void onClick(View view, int position) {
				// Row position indexes mStudentList because the adapter was built from that same
				// list.
				HashMap<String, String> map = mStudentList.get(position);
				String status= map.get(ApiGetServiceRecepientStudent.KEY_service_status);
				if (status.equalsIgnoreCase(TAG_GRANTED)){
					Toast.makeText(SelectSingleServiceStudentActivity.this, "Already Added", Toast.LENGTH_SHORT).show();
				}else {
					// ACTIVITY holds the target activity's class name relative to the app package
					String pkgName = getApplicationContext().getPackageName();
					// Example: with package "com.example.app" and ACTIVITY "cms.TargetActivity",
					// the target class is "com.example.app.cms.TargetActivity".
					String finalPkgName = pkgName + "." + (ACTIVITY);

					Intent intent = new Intent();
					intent.setClassName(getApplicationContext(), finalPkgName);
					// CLEAR_TOP brings an existing instance of the target in the task to the top
					// and finishes the activities above it.
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					// The whole row map goes along as a Serializable extra, together with the
					// session start date.
					intent.putExtra("SELECTED_STUDENT", map);
					intent.putExtra("SESSION_START_DATE", SESSION_START_DATE);
					startActivity(intent);
				}
			}

			@Override
			public void onLongClick(View view, int position) {

			}
		}));
	}

	private void FindView() {
		spnBoard=findViewById(R.id.spn_board_select_single_recipient);
		spnMedium=findViewById(R.id.spn_medium_select_single_recipient);
		spnClass=findViewById(R.id.spn_class_select_single_recipient);
		spnSection=findViewById(R.id.spn_section_select_single_recipient);
		rlParent=findViewById(R.id.rl_parents_select_single_recipient);
		rlSection=findViewById(R.id.rl_section_select_single_recipient);
		rvStudent=findViewById(R.id.rv_student_select_single_recipient);
		llChangeSession=findViewById(R.id.ll_change_session);
		tvSessionName=findViewById(R.id.tv_session_name);
	}

	private void getCurrentSession() {
		// Parses the stored session JSON and uses only its first entry. When nothing is stored, or
		// parsing throws, no session is set and no classes load until the user picks a session
		// from the dialog.
		String jsonSession= sessionManager.getCurrentSession();
		if (jsonSession!=null && !(jsonSession.isEmpty())) {
			ArrayList<HashMap<String, String>> map = new ArrayList<>();
			try {
				map = functions.getArrayFromString(jsonSession);
				SESSION_ID = map.get(0).get(ApiGetCurrentSessionDetails.KEY_session_id);
				SESSION_NAME= map.get(0).get(ApiGetCurrentSessionDetails.KEY_session_name);
				String status = map.get(0).get(ApiGetCurrentSessionDetails.KEY_status);
				tvSessionName.setText("Session: " + SESSION_NAME + "(" + status + ")");
				SESSION_START_DATE = map.get(0).get(ApiGetCurrentSessionDetails.KEY_start_date);
				getClassAndBoard();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	private void getStudent() {
		// When offline, any earlier snackbar is dismissed first so only one shows; the indefinite
		// snackbar stays until RETRY calls this method again.
		if (connectionDetector.isConnectingToInternet()) {
			new studentGetterTaskLoader().execute();
		}else {
			if (snackbar != null) {
				snackbar.dismiss();
			}
			snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
			snackbar.setAction("RETRY", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					getStudent();
				}
			});
			View sbView = snackbar.getView();
			TextView textView = sbView.findViewById(R.id.snackbar_text);
			textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
			sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
			snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
			shakeAnimation(sbView);
			snackbar.show();
		}
	}


	/**
	 * onPreExecute shows a non-cancelable loader and reads the school code on the main thread,
	 * doInBackground calls the API off it, and onPostExecute dismisses the loader and attaches a
	 * fresh adapter and layout manager.
	 */
	private class studentGetterTaskLoader extends AsyncTask<String, String, String> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			customProgressLoader.show();
			customProgressLoader.setCancelable(false);
			SCHOOL_CODE=sessionManager.getSchoolCode();
		}

		@Override
		protected String doInBackground(String... strings) {
			ApiGetServiceRecepientStudent apiGetServiceRecepientStudent= new ApiGetServiceRecepientStudent
					(SelectSingleServiceStudentActivity.this);
			try {
				mStudentList=apiGetServiceRecepientStudent.getStudent(CLASS_ID,SECTION_ID
						,SESSION_ID,SERVICE_ID,SCHOOL_CODE);
			} catch (JSONException e) {
				// On a parse failure the list becomes empty, so the RecyclerView shows no rows
				// rather than the previous students.
				mStudentList = new ArrayList<HashMap<String, String>>();
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(String data) {
			super.onPostExecute(data);
			customProgressLoader.dismiss();
			rvServiceRecepientAdapter = new RvServiceRecepientAdapter(getApplicationContext(), mStudentList);
			RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
			rvStudent.setLayoutManager(mLayoutManager);
			rvStudent.setItemAnimator(new DefaultItemAnimator());
			rvStudent.setNestedScrollingEnabled(false);
			rvStudent.setAdapter(rvServiceRecepientAdapter);
		}
	}

	/**
	 * Scans every class row and keeps the last match, returning null when no row has this class
	 * id.
	 */
	private String getSection(String classId) {
		String section = null;
		for (int i = 0; i < mClassList.size(); i++) {
			HashMap<String, String> map = mClassList.get(i);
			if (map.get(ApiGetClass.KEY_class_id).equalsIgnoreCase(classId)) {
				section = map.get(ApiGetClass.KEY_section);
			}
		}
		return section;
	}

	private void initSpnSection(String section) {
		// If the section JSON fails to parse, map stays empty and the section spinner ends up with
		// no items.
		ArrayList<HashMap<String, String>> map = new ArrayList<HashMap<String, String>>();
		try {
			map = functions.getArrayFromString(section);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		mSectionName.clear();
		mSectionId.clear();
		for (int i = 0; i < map.size(); i++) {
			mSectionName.add(map.get(i).get(ApiGetClass.KEY_section_name));
			mSectionId.add(map.get(i).get(ApiGetClass.KEY_section_id));
		}
		ArrayAdapter<String> ArrayAdapterSection = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, mSectionName);
		ArrayAdapterSection.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spnSection.setAdapter(ArrayAdapterSection);
	}

	/**
	 * Filters mClassList to rows whose board and medium ids equal the selected ones. Example:
	 * board "2" and medium "1" keep only classes carrying both ids, in list order.
	 */
	private void initSpnClass() {
		mClassName.clear();
		mClassId.clear();
		String boardId = mBoardId.get(spnBoard.getSelectedItemPosition());
		String mediumId = mMediumId.get(spnMedium.getSelectedItemPosition());
		for (int i = 0; i < mClassList.size(); i++) {
			HashMap<String, String> map = mClassList.get(i);
			if ((map.get(ApiGetClass.KEY_board_id).equalsIgnoreCase(boardId))
					&& (map.get(ApiGetClass.KEY_medium_id).equalsIgnoreCase(mediumId))) {
				mClassName.add(map.get(ApiGetClass.KEY_class_name));
				mClassId.add(map.get(ApiGetClass.KEY_class_id));
			}
		}

		ArrayAdapter<String> ArrayAdapterClass = new ArrayAdapter<String>(this, R.layout.spinner_dropdown_item, mClassName);
		ArrayAdapterClass.setDropDownViewResource(R.layout.spinner_dropdown_item);
		spnClass.setAdapter(ArrayAdapterClass);
		// When no class matches, the section row is hidden and an empty adapter replaces the
		// student list so students from the previous filter are not left on screen.
		if (mClassName.isEmpty()){
			rlSection.setVisibility(View.GONE);
			mStudentList.clear();
			rvServiceRecepientAdapter = new RvServiceRecepientAdapter(getApplicationContext(), mStudentList);
			RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
			rvStudent.setLayoutManager(mLayoutManager);
			rvStudent.setItemAnimator(new DefaultItemAnimator());
			rvStudent.setNestedScrollingEnabled(false);
			rvStudent.setAdapter(rvServiceRecepientAdapter);
		}
	}

	private void getClassAndBoard() {
		// Same offline handling as getStudent, with RETRY re-running the class load.
		if (connectionDetector.isConnectingToInternet()) {
			new classTaskLoader().execute();
		}else {
			if (snackbar != null) {
				snackbar.dismiss();
			}
			snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
			snackbar.setAction("RETRY", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					getClassAndBoard();
				}
			});
			View sbView = snackbar.getView();
			TextView textView = sbView.findViewById(R.id.snackbar_text);
			textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
			sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
			snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
			shakeAnimation(sbView);
			snackbar.show();
		}
	}

	/**
	 * Loads classes for the current school code and session, using the same loader dialog as the
	 * student task.
	 */
	private class classTaskLoader extends AsyncTask<String, String, String> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			customProgressLoader.show();
			customProgressLoader.setCancelable(false);
			SCHOOL_CODE=sessionManager.getSchoolCode();
		}

		@Override
		protected String doInBackground(String... strings) {
			ApiGetClass agc= new ApiGetClass(SelectSingleServiceStudentActivity.this);
			// The local list and the shared board and medium lists are emptied before the call, so
			// a failed call leaves them empty rather than stale.
			mClassList.clear();
			MyApplication.mBoard.clear();
			MyApplication.mMedium.clear();
			try {
				mClassList=agc.getClassWithBorad(SCHOOL_CODE,SESSION_ID);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(String data) {
			super.onPostExecute(data);
			customProgressLoader.dismiss();
			// Spinners are rebuilt only when classes came back; otherwise the board and medium
			// spinners keep their earlier items.
			if (mClassList != null && !mClassList.isEmpty()) {
				initSpnBoard();
				initSpnMedium();
			}
		}
	}

	private void shakeAnimation(View view) {
		// ofFloat treats every argument as a translationX value in pixels, spaced evenly over
		// mDuration, so the view moves between about -25 and 25 and ends back at 0.
		ObjectAnimator.ofFloat(view, "translationX", 0, 0.1f, -25, 0.26f, 25, 0.42f, -25, 0.58f, 25, 0.74f, -25, 0.90f, 1.0f, 0).setDuration(mDuration).start();
	}

	/**
	 * Builds the board spinner from the shared MyApplication.mBoard list, keeping mBoardId
	 * index-aligned for initSpnClass.
	 */
	private void initSpnBoard() {
		mBoardName.clear();
		mBoardId.clear();
		for (int i = 0; i < MyApplication.mBoard.size(); i++) {
			mBoardName.add(MyApplication.mBoard.get(i).get(ApiGetClass.KEY_board_name));
			mBoardId.add(MyApplication.mBoard.get(i).get(ApiGetClass.KEY_board_id));
		}
		ArrayAdapter<String> abc = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, mBoardName);
		abc.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spnBoard.setAdapter(abc);
	}

	/**
	 * Same as initSpnBoard but for mediums, keeping mMediumId aligned with the names shown.
	 */
	private void initSpnMedium() {
		mMediumName.clear();
		mMediumId.clear();
		for (int i = 0; i < MyApplication.mMedium.size(); i++) {
			mMediumName.add(MyApplication.mMedium.get(i).get(ApiGetClass.KEY_medium_name));
			mMediumId.add(MyApplication.mMedium.get(i).get(ApiGetClass.KEY_medium_id));
		}
		ArrayAdapter<String> abc = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, mMediumName);
		abc.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spnMedium.setAdapter(abc);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// The toolbar's up arrow closes this screen.
		if (id == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key finishes the activity and consumes the event, so the default handling is
		// skipped.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
