/*
 * Formats three fixed numbers with the pattern "##.##" and shows them in three text views.
 */
package com.lormevan.repair.user;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lormevan.repair.R;

import java.text.DecimalFormat;

public class TextActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);

        TextView tv1 = (TextView) findViewById(R.id.tv1);

        TextView tv2 = (TextView) findViewById(R.id.tv2);

        TextView tv3 = (TextView) findViewById(R.id.tv3);

        // "##.##" allows at most two decimals and drops trailing zeros: 8532.123456 shows
        // "8532.12", 2.1 shows "2.1", and 2.000 shows "2".
        DecimalFormat df = new DecimalFormat("##.##");
        double f1 = 8532.123456;
        double f2 = 2.1;
        double f3 = 2.000;

        tv1.setText(df.format(f1));
        tv2.setText(df.format(f2));
        tv3.setText(df.format(f3));
    }
}
