/*
 * Builds clothing size tables as plain views in code. Each public method passes a title and a grid
 * of strings to table, which stacks a title line and one horizontal row per grid row into a
 * vertical layout and returns it. A new view is built on every call, so a caller can add it to a
 * parent without taking an earlier copy out first.
 */
package com.welnelor.tools;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The clothing size tables that TransformationActivity swaps in: one titled table per view, the
 * first row naming the columns.
 */
public class TransformationView {

	/** Men's tops, shown with the normal type and the male tab. */
	public static View getNormalSexFView(Context context) {
		return table(context, "男士上装", new String[][] {
				{ "中国", "国际", "胸围(cm)", "欧洲" },
				{ "165/88A", "S", "86-90", "46" },
				{ "170/92A", "M", "90-94", "48" },
				{ "175/96A", "L", "94-98", "50" },
				{ "180/100A", "XL", "98-102", "52" },
				{ "185/104A", "XXL", "102-106", "54" } });
	}

	/** Men's trousers, shown below the tops. */
	public static View getNormalSexMView(Context context) {
		return table(context, "男士裤装", new String[][] {
				{ "中国", "腰围(cm)", "腰围(英寸)", "臀围(cm)" },
				{ "165/72A", "71-74", "28", "90-93" },
				{ "170/76A", "74-77", "29-30", "93-96" },
				{ "175/80A", "78-81", "31", "96-99" },
				{ "180/84A", "82-85", "32-33", "99-102" },
				{ "185/88A", "86-89", "34", "102-105" } });
	}

	/**
	 * Women's table, laid out in the same four columns as the men's tables.
	 */
	public static View getWoManTypView(Context context) {
		return table(context, "女装", new String[][] {
				{ "中国", "国际", "胸围(cm)", "腰围(cm)" },
				{ "155/80A", "XS", "78-81", "62-64" },
				{ "160/84A", "S", "82-85", "66-68" },
				{ "165/88A", "M", "86-89", "70-72" },
				{ "170/92A", "L", "90-93", "74-76" },
				{ "175/96A", "XL", "94-97", "78-80" } });
	}

	/**
	 * Children's table, keyed by height instead of the size code, with six size rows where the
	 * adult outer-wear tables have five.
	 */
	public static View getChildTypView(Context context) {
		return table(context, "童装", new String[][] {
				{ "身高(cm)", "年龄", "胸围(cm)", "腰围(cm)" },
				{ "90", "2-3岁", "52", "50" },
				{ "100", "3-4岁", "54", "51" },
				{ "110", "4-5岁", "57", "52" },
				{ "120", "6-7岁", "60", "54" },
				{ "130", "8-9岁", "64", "57" },
				{ "140", "10-11岁", "68", "60" } });
	}

	public static View getUnderWearTypView(Context context) {
		return table(context, "内衣", new String[][] {
				{ "中国", "国际", "上胸围(cm)", "下胸围(cm)" },
				{ "70A", "32A", "80-82", "68-72" },
				{ "70B", "32B", "82-84", "68-72" },
				{ "75A", "34A", "85-87", "73-77" },
				{ "75B", "34B", "87-89", "73-77" },
				{ "80B", "36B", "92-94", "78-82" },
				{ "85C", "38C", "99-101", "83-87" } });
	}

	private static View table(Context context, String title, String[][] rows) {
		LinearLayout table = new LinearLayout(context);
		table.setOrientation(LinearLayout.VERTICAL);
		TextView name = new TextView(context);
		name.setText(title);
		name.setTextColor(Color.BLACK);
		// Padding values are raw pixels, so spacing differs with screen density.
		name.setPadding(16, 16, 16, 8);
		table.addView(name);
		// Each grid row becomes one layout row; a row with fewer cells would give each cell a
		// wider share, so columns line up only when rows are equal in length.
		for (int i = 0; i < rows.length; i++) {
			LinearLayout row = new LinearLayout(context);
			// The heading row is grey, the size rows white.
			row.setBackgroundColor(i == 0 ? Color.LTGRAY : Color.WHITE);
			for (String text : rows[i]) {
				TextView cell = new TextView(context);
				cell.setText(text);
				cell.setTextColor(Color.BLACK);
				cell.setGravity(Gravity.CENTER);
				cell.setPadding(0, 12, 0, 12);
				// Width 0 with weight 1 gives each cell an equal share of the row, e.g. four cells
				// take a quarter each.
				row.addView(cell, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
			}
			table.addView(row);
		}
		return table;
	}
}
