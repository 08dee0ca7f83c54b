package com.belveria.apps.codegenius.pizero_eduok.lms;

/**
 * The parents panel's preview of an uploaded exercise solution image: the same screen as
 * ExerciseSolutionPreviewActivity ("FILE" holds the solution row).
 */
public class ParentsExerciseSolutionPreviewActivity extends ExerciseSolutionPreviewActivity {
}
