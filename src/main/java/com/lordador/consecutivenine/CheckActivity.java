/*
 * Shows a line built from MainActivity's static level text and result, such as "Level 1 :
 * correct". The button starts MainActivity again and finishes this screen, so Back cannot return
 * to a finished result.
 */
package com.lordador.consecutivenine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Result screen. Shows the level just played with the result that MainActivity left in its
 * static fields, and goes on to the next puzzle, which MainActivity reads from the database.
 */
public class CheckActivity extends AppCompatActivity {
    public TextView tv_result;
    public Button b_next;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check);
        tv_result = (TextView) findViewById(R.id.tv_result);
        // The static fields are read once, here in onCreate, so MainActivity must set them before
        // it starts this screen.
        tv_result.setText("Level " + MainActivity.currentlevelstring + " : " + MainActivity.currentlevelresult);

        b_next = (Button) findViewById(R.id.b_next);
        b_next.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent next = new Intent(CheckActivity.this, MainActivity.class);
                startActivity(next);
                // Without finish, each level would stack another result screen under the next
                // puzzle.
                finish();
            }
        });
    }
}
