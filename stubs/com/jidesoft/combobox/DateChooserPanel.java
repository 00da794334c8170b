// Stand-in for JIDE's commercial combo box components (com.jidesoft.combobox), which no registry
// serves: a month calendar to pick a date from.
package com.jidesoft.combobox;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import com.jidesoft.swing.JideButton;

/**
 * Shows one month as a grid of day buttons (JideButtons), with buttons for the previous and
 * next month, optional week numbers, a Today and a None button, an optional time spinner and an
 * optional OK button. Picking a day sets the selection model's date; None clears it. Subclasses
 * style each day in updateDateLabel and may replace texts in getResourceString.
 */
public class DateChooserPanel extends PopupPanel {
	private final DateModel dateModel;
	private final DateSelectionModel selectionModel = new DateSelectionModel();
	private final boolean showTodayButton;
	private final boolean showNoneButton;
	private final boolean showWeekNumbers;
	private final Locale locale;
	private final Calendar shownMonth;
	private boolean timeDisplayed;
	private boolean showOKButton;
	private boolean built;
	private final JLabel monthLabel = new JLabel("", SwingConstants.CENTER);
	private final JPanel dayGrid = new JPanel();
	private final JPanel buttons = new JPanel(new FlowLayout(FlowLayout.CENTER, 4, 2));
	private final JSpinner timeSpinner = new JSpinner(new SpinnerDateModel());

	public DateChooserPanel(DateModel dateModel, boolean showTodayButton, boolean showNoneButton, boolean showWeekNumbers, Locale locale) {
		this.dateModel = dateModel;
		this.showTodayButton = showTodayButton;
		this.showNoneButton = showNoneButton;
		this.showWeekNumbers = showWeekNumbers;
		this.locale = locale != null ? locale : Locale.getDefault();
		shownMonth = Calendar.getInstance(this.locale);

		JPanel header = new JPanel(new BorderLayout());
		JButton previous = new JButton("<");
		previous.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				shownMonth.add(Calendar.MONTH, -1);
				updateDays();
			}
		});
		JButton next = new JButton(">");
		next.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				shownMonth.add(Calendar.MONTH, 1);
				updateDays();
			}
		});
		header.add(previous, BorderLayout.WEST);
		header.add(monthLabel, BorderLayout.CENTER);
		header.add(next, BorderLayout.EAST);
		add(header, BorderLayout.NORTH);
		add(dayGrid, BorderLayout.CENTER);
		add(buttons, BorderLayout.SOUTH);
		timeSpinner.setEditor(new JSpinner.DateEditor(timeSpinner, "HH:mm"));
		timeSpinner.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				Date selected = selectionModel.getSelectedDate();
				if (selected != null) {
					selectionModel.setSelectedDate(withTime(selected));
				}
			}
		});
	}

	/**
	 * The days and buttons are built on first use rather than in the constructor, so that the
	 * overridden getResourceString and updateDateLabel of a subclass see its fields set.
	 */
	private void ensureBuilt() {
		if (!built) {
			built = true;
			updateDays();
			updateButtons();
		}
	}

	@Override
	public void addNotify() {
		ensureBuilt();
		super.addNotify();
	}

	@Override
	public java.awt.Dimension getPreferredSize() {
		ensureBuilt();
		return super.getPreferredSize();
	}

	public DateModel getDateModel() {
		return dateModel;
	}

	public DateSelectionModel getSelectionModel() {
		return selectionModel;
	}

	public void setSelectedDate(Date date) {
		if (date != null) {
			shownMonth.setTime(date);
			timeSpinner.setValue(date);
		}
		selectionModel.setSelectedDate(date);
		updateDays();
	}

	public void setTimeDisplayed(boolean timeDisplayed) {
		this.timeDisplayed = timeDisplayed;
		updateButtons();
	}

	public void setShowOKButton(boolean showOKButton) {
		this.showOKButton = showOKButton;
		updateButtons();
	}

	/** The text for a key: "Date.today", "Date.none", "Date.ok" or "Date.week". */
	protected String getResourceString(String key, Locale locale) {
		// The locale argument is ignored, and every text is fixed English. JIDE instead reads
		// these texts from its localized resources for the given locale.
		if ("Date.today".equals(key)) {
			return "Today";
		}
		if ("Date.none".equals(key)) {
			return "None";
		}
		if ("Date.ok".equals(key)) {
			return "OK";
		}
		if ("Date.week".equals(key)) {
			return "Wk";
		}
		return key;
	}

	/**
	 * Styles the button of one day: bold when selected, underlined text for today, grey for days
	 * of the neighbouring months.
	 */
	protected void updateDateLabel(JComponent dateLabel, Calendar date, boolean isSelectedDate, boolean isToday, boolean inCurrentMonth) {
		JideButton button = (JideButton) dateLabel;
		String day = String.valueOf(date.get(Calendar.DAY_OF_MONTH));
		button.setText(isToday ? "<html><u>" + day + "</u></html>" : day);
		button.setFont(button.getFont().deriveFont(isSelectedDate ? java.awt.Font.BOLD : java.awt.Font.PLAIN));
		button.setForeground(inCurrentMonth ? java.awt.Color.BLACK : java.awt.Color.GRAY);
	}

	private Date withTime(Date day) {
		Calendar d = Calendar.getInstance(locale);
		d.setTime(day);
		if (timeDisplayed) {
			Calendar t = Calendar.getInstance(locale);
			t.setTime((Date) timeSpinner.getValue());
			d.set(Calendar.HOUR_OF_DAY, t.get(Calendar.HOUR_OF_DAY));
			d.set(Calendar.MINUTE, t.get(Calendar.MINUTE));
		}
		return d.getTime();
	}

	private static boolean sameDay(Calendar a, Calendar b) {
		return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
	}

	private void updateDays() {
		if (!built) {
			return;
		}
		String[] months = new DateFormatSymbols(locale).getMonths();
		monthLabel.setText(months[shownMonth.get(Calendar.MONTH)] + " " + shownMonth.get(Calendar.YEAR));
		dayGrid.removeAll();
		int columns = showWeekNumbers ? 8 : 7;
		dayGrid.setLayout(new GridLayout(0, columns, 1, 1));
		String[] weekdays = new DateFormatSymbols(locale).getShortWeekdays();
		Calendar day = (Calendar) shownMonth.clone();
		if (showWeekNumbers) {
			dayGrid.add(new JLabel(getResourceString("Date.week", locale), SwingConstants.CENTER));
		}
		for (int i = 0; i < 7; i++) {
			dayGrid.add(new JLabel(weekdays[(day.getFirstDayOfWeek() - 1 + i) % 7 + 1], SwingConstants.CENTER));
		}
		day.set(Calendar.DAY_OF_MONTH, 1);
		int offset = (day.get(Calendar.DAY_OF_WEEK) - day.getFirstDayOfWeek() + 7) % 7;
		day.add(Calendar.DAY_OF_MONTH, -offset);
		Calendar today = Calendar.getInstance(locale);
		Calendar selected = null;
		if (selectionModel.getSelectedDate() != null) {
			selected = Calendar.getInstance(locale);
			selected.setTime(selectionModel.getSelectedDate());
		}
		for (int week = 0; week < 6; week++) {
			if (showWeekNumbers) {
				dayGrid.add(new JLabel(String.valueOf(day.get(Calendar.WEEK_OF_YEAR)), SwingConstants.CENTER));
			}
			for (int i = 0; i < 7; i++) {
				final Date date = day.getTime();
				JideButton button = new JideButton();
				button.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						setSelectedDate(withTime(date));
					}
				});
				updateDateLabel(button, (Calendar) day.clone(), selected != null && sameDay(selected, day), sameDay(today, day),
						day.get(Calendar.MONTH) == shownMonth.get(Calendar.MONTH));
				dayGrid.add(button);
				day.add(Calendar.DAY_OF_MONTH, 1);
			}
		}
		dayGrid.revalidate();
		dayGrid.repaint();
	}

	private void updateButtons() {
		if (!built) {
			return;
		}
		buttons.removeAll();
		if (timeDisplayed) {
			buttons.add(timeSpinner);
		}
		if (showTodayButton) {
			JButton todayButton = new JButton(getResourceString("Date.today", locale));
			todayButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					setSelectedDate(withTime(new Date()));
				}
			});
			buttons.add(todayButton);
		}
		if (showNoneButton) {
			JButton noneButton = new JButton(getResourceString("Date.none", locale));
			noneButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					setSelectedDate(null);
				}
			});
			buttons.add(noneButton);
		}
		if (showOKButton) {
			JButton ok = new JButton(getResourceString("Date.ok", locale));
			ok.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					Date selected = selectionModel.getSelectedDate();
					selectionModel.setSelectedDate(selected == null ? withTime(shownMonth.getTime()) : selected);
				}
			});
			buttons.add(ok);
		}
		buttons.revalidate();
		buttons.repaint();
	}
}
