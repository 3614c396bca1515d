/*
 * Loads places such as banks and cash points from numbered text assets into four lists, one per
 * place type, and picks localized text by a language preference order. loadFromAssets creates
 * empty lists, then opens each numbered asset in turn and hands a reader to parseRecords.
 * parseRecords turns each line into a PlaceInfo with a WeeklySchedule and appends it to the list
 * for its type. The language order is fixed once in the constructor from the app configuration and
 * the default locale, and getInstance keeps one shared repository. The list getters return null
 * until loadFromAssets has run, which isLoaded reports.
 */
package app.locations;

import app.util.StringUtils;

import android.content.Context;
import android.content.res.AssetManager;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

public final class LocationRepository {

    /**
     * Shared repository, created by getInstance on first use and kept in this static field
     * afterwards.
     */
    private static LocationRepository instance;

    /**
     * Attribute key for opening hours: up to seven '|'-separated entries, Monday first.
     */
    private static final char ATTR_WEEKLY_SCHEDULE = 'h';

    /**
     * Attribute key for the address, stored as plain text with no language selection.
     */
    private static final char ATTR_ADDRESS = 'a';

    /**
     * type
     */
    private static final char ATTR_TYPE = 't';

    /**
     * name
     */
    private static final char ATTR_NAME = 'n';

    /**
     * location (pair of latitude and longitude)
     */
    private static final char ATTR_LOCATION = 'c';

    /**
     * description
     */
    private static final char ATTR_DESCRIPTION = 'd';

    /**
     * special field (additional information)
     */
    private static final char ATTR_SPECIAL_FIELD = 's';

    /**
     * logo
     */
    private static final char ATTR_LOGO = 'l';

    /**
     * Attribute key for the flags, written in hexadecimal, so f{1A} yields 26.
     */
    private static final char ATTRIBUTE_FLAGS = 'f';

    /**
     * Language codes in preference order; selectByLanguage returns the text of the first code that
     * is present.
     */
    private String[] languages = null;

    /**
     * Places of type eBank; this and the three lists below stay null until loadFromAssets creates
     * them, and parseRecords appends to them, so they must exist before it runs.
     */
    private ArrayList banks = null;

    private ArrayList cashPoints = null;

    private ArrayList brokerageHouses = null;

    private ArrayList promotionPoints = null;

    /**
     * Default locale language; field initializers run before the constructor body, so the
     * constructor can already read it.
     */
    private String language = Locale.getDefault().getLanguage();

    /**
     * For an English default locale, "en" moves to the end of the preference list so another
     * configured language is tried first; otherwise the list is used as configured.
     */
    public LocationRepository() {
        // The configured feature names serve as the language codes, in their configured order.
        String[] languages = eMobileBankingApp.getConfiguration().getFeatureNames();
        if (language != null && "en".equalsIgnoreCase(language)) {
            ArrayList newLangs = new ArrayList();
            newLangs.addAll(Arrays.asList(languages));
            // remove drops only the first "en"; adding it back puts it last, so [en, de, pl]
            // becomes [de, pl, en].
            newLangs.remove("en");
            newLangs.add("en");
            this.languages = (String[]) newLangs.toArray(new String[0]);
        } else {
            this.languages = languages;
        }
    }

    /**
     * Creates the repository on the first call and returns the same one afterwards, so the
     * language order is fixed by the locale seen at that first call.
     */
    public static LocationRepository getInstance() {
        if (instance == null) {
            instance = new LocationRepository();
        }
        return instance;
    }

    /**
     * Turns text such as "en:Bank|de:Filiale" into a map from code to text and returns the entry
     * for the most preferred language, or null when none match. Each piece must be at least three
     * characters long: two for the code, one separator that is skipped, then the text. A repeated
     * code keeps its last text.
     */
    private String parseLocalizedText(String text) {
        String[] langs = text.split("\\|");
        HashMap values = new HashMap();
        for (int i = 0; i < langs.length; i++) {
            String l = langs[i];
            String key = l.substring(0, 2);
            String value = l.substring(3, l.length());
            values.put(key, value);
        }
        return selectByLanguage(values);
    }

    /**
     * Walks the preference order, not the map, so the order of languages decides the result when
     * several are present.
     */
    private String selectByLanguage(HashMap values) {
        int size = languages.length;
        for (int i = 0; i < size; i++) {
            String result = (String) values.get(languages[i]);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    /**
     * Reads records until the end of the stream, one per line, and appends each to the list for
     * its type. Each line is ';'-separated attributes of the form key{value}, for example
     * t{b};n{en:Bank};c{50.06|19.94}, so a value cannot contain ';'. Unknown keys are ignored, and
     * a repeated key keeps its last value.
     */
    private void parseRecords(BufferedReader br) {

        String line;
        try {
            while ((line = br.readLine()) != null) {
                // Blank lines are skipped along with comment lines.
                if (line.length() == 0 || line.charAt(0) == '#') { // skip blank and comment lines
                    continue;
                }
                String[] tokens = line.split(";");
                String typeStr = "";
                String locationStr = "";
                String addressStr = "";
                String specialFieldStr = "";
                String hoursStr = "";
                String descriptionStr = "";
                String logoStr = "";
                String nameStr = "";
                int flags = 0;

                for (int i = 0; i < tokens.length; i++) {
                    String attribute = tokens[i];

                    char type = attribute.charAt(0);
                    // The key is the first character, and the value is what lies between the first
                    // '{' and the last '}', so braces inside the value are kept.
                    String value = attribute.substring(attribute.indexOf('{') + 1, attribute.lastIndexOf('}'));
                    switch (type) {
                    case ATTR_TYPE:
                        typeStr = value;
                        break;
                    case ATTR_LOCATION:
                        locationStr = value;
                        break;
                    case ATTR_ADDRESS:
                        addressStr = value;
                        break;
                    case ATTR_SPECIAL_FIELD:
                        specialFieldStr = value;
                        break;
                    case ATTR_WEEKLY_SCHEDULE:
                        hoursStr = value;
                        break;
                    case ATTR_DESCRIPTION:
                        descriptionStr = value;
                        break;
                    case ATTR_LOGO:
                        logoStr = value;
                        break;
                    case ATTR_NAME:
                        nameStr = value;
                        break;
                    case ATTRIBUTE_FLAGS:
                        // Parsed as hexadecimal: f{ff} gives 255.
                        flags = Integer.valueOf(value, 16);
                        break;
                    default:
                        break;
                    }

                }

                // Type codes b, c, p and r map to the four place types; any other code stays
                // eNotSet.
                PlaceType type = PlaceType.eNotSet;
                if (typeStr.equals("b")) {
                    type = PlaceType.eBank;
                } else if (typeStr.equals("c")) {
                    type = PlaceType.eCashPoint;
                } else if (typeStr.equals("p")) {
                    type = PlaceType.eBrokerageHouse;
                } else if (typeStr.equals("r")) {
                    type = PlaceType.ePromotionPoint;
                }

                // The name is always parsed, so each record needs an n attribute; an empty name
                // fails inside parseLocalizedText.
                String name = parseLocalizedText(nameStr);
                // info stays null and description stays empty when their attributes are absent.
                String info = null;
                String description = "";
                if (StringUtils.isNotEmpty(specialFieldStr)) {
                    info = parseLocalizedText(specialFieldStr);
                }
                if (StringUtils.isNotEmpty(descriptionStr)) {
                    description = parseLocalizedText(descriptionStr);
                }
                // Coordinates come as latitude|longitude, so 50.06|19.94 gives latitude 50.06 and
                // longitude 19.94; both parts must be present.
                String[] location = locationStr.split("\\|");
                String latitudeStr = location[0];
                String longitudeStr = location[1];
                double latitude = Double.parseDouble(latitudeStr);
                double longitude = Double.parseDouble(longitudeStr);

                // Entries run Monday to Sunday in that order, and a missing or empty entry leaves
                // that day null. An absent h attribute splits into one empty entry, so no day gets
                // hours.
                String[] hoursArray = hoursStr.split("\\|");
                WeeklySchedule schedule = new WeeklySchedule();
                if (hoursArray.length > 0) {
                    String time = hoursArray[0];
                    if (time.length() > 0) {
                        OpeningHours hours = new OpeningHours();
                        // Each entry is read at fixed positions 0-1, 3-4, 6-7 and 9-10 as
                        // two-digit numbers, skipping characters 2, 5 and 8; "08:00-16:30" gives
                        // start 8:00 and end 16:30.
                        hours.setStartHour((time.charAt(0) - '0') * 10 + time.charAt(1) - '0');
                        hours.setStartMinute((time.charAt(3) - '0') * 10 + time.charAt(4) - '0');
                        hours.setEndHour((time.charAt(6) - '0') * 10 + time.charAt(7) - '0');
                        hours.setEndMinute((time.charAt(9) - '0') * 10 + time.charAt(10) - '0');
                        schedule.setMonday(hours);
                    }
                }
                if (hoursArray.length > 1) {
                    String time = hoursArray[1];
                    if (time.length() > 0) {
                        OpeningHours hours = new OpeningHours();
                        hours.setStartHour((time.charAt(0) - '0') * 10 + time.charAt(1) - '0');
                        hours.setStartMinute((time.charAt(3) - '0') * 10 + time.charAt(4) - '0');
                        hours.setEndHour((time.charAt(6) - '0') * 10 + time.charAt(7) - '0');
                        hours.setEndMinute((time.charAt(9) - '0') * 10 + time.charAt(10) - '0');
                        schedule.setTuesday(hours);
                    }
                }
                if (hoursArray.length > 2) {
                    String time = hoursArray[2];
                    if (time.length() > 0) {
                        OpeningHours hours = new OpeningHours();
                        hours.setStartHour((time.charAt(0) - '0') * 10 + time.charAt(1) - '0');
                        hours.setStartMinute((time.charAt(3) - '0') * 10 + time.charAt(4) - '0');
                        hours.setEndHour((time.charAt(6) - '0') * 10 + time.charAt(7) - '0');
                        hours.setEndMinute((time.charAt(9) - '0') * 10 + time.charAt(10) - '0');
                        schedule.setWednesday(hours);
                    }
                }
                if (hoursArray.length > 3) {
                    String time = hoursArray[3];
                    if (time.length() > 0) {
                        OpeningHours hours = new OpeningHours();
                        hours.setStartHour((time.charAt(0) - '0') * 10 + time.charAt(1) - '0');
                        hours.setStartMinute((time.charAt(3) - '0') * 10 + time.charAt(4) - '0');
                        hours.setEndHour((time.charAt(6) - '0') * 10 + time.charAt(7) - '0');
                        hours.setEndMinute((time.charAt(9) - '0') * 10 + time.charAt(10) - '0');
                        schedule.setThursday(hours);
                    }
                }
                if (hoursArray.length > 4) {
                    String time = hoursArray[4];
                    if (time.length() > 0) {
                        OpeningHours hours = new OpeningHours();
                        hours.setStartHour((time.charAt(0) - '0') * 10 + time.charAt(1) - '0');
                        hours.setStartMinute((time.charAt(3) - '0') * 10 + time.charAt(4) - '0');
                        hours.setEndHour((time.charAt(6) - '0') * 10 + time.charAt(7) - '0');
                        hours.setEndMinute((time.charAt(9) - '0') * 10 + time.charAt(10) - '0');
                        schedule.setFriday(hours);
                    }
                }
                if (hoursArray.length > 5) {
                    String time = hoursArray[5];
                    if (time.length() > 0) {
                        OpeningHours hours = new OpeningHours();
                        hours.setStartHour((time.charAt(0) - '0') * 10 + time.charAt(1) - '0');
                        hours.setStartMinute((time.charAt(3) - '0') * 10 + time.charAt(4) - '0');
                        hours.setEndHour((time.charAt(6) - '0') * 10 + time.charAt(7) - '0');
                        hours.setEndMinute((time.charAt(9) - '0') * 10 + time.charAt(10) - '0');
                        schedule.setSaturday(hours);
                    }
                }
                if (hoursArray.length > 6) {
                    String time = hoursArray[6];
                    if (time.length() > 0) {
                        OpeningHours hours = new OpeningHours();
                        hours.setStartHour((time.charAt(0) - '0') * 10 + time.charAt(1) - '0');
                        hours.setStartMinute((time.charAt(3) - '0') * 10 + time.charAt(4) - '0');
                        hours.setEndHour((time.charAt(6) - '0') * 10 + time.charAt(7) - '0');
                        hours.setEndMinute((time.charAt(9) - '0') * 10 + time.charAt(10) - '0');
                        schedule.setSunday(hours);
                    }
                }

                PlaceInfo place = new PlaceInfo(type, name, addressStr, info, latitude, longitude, schedule, description, logoStr, flags);
                // An eNotSet place is built but added to no list, so it is dropped.
                switch (type) {
                case eBank:
                    banks.add(place);
                    break;
                case eCashPoint:
                    cashPoints.add(place);
                    break;
                case eBrokerageHouse:
                    brokerageHouses.add(place);
                    break;
                case ePromotionPoint:
                    promotionPoints.add(place);
                    break;
                }
            }
        } catch (IOException e) {
            // Passes the IOException on unchecked; writing it as a throw lets the compiler see
            // that control leaves the method here.
            throw rethrow(e);
        }

    }

    /**
     * Replaces all four lists, then reads fileEntry0.txt, fileEntry1.txt and so on; with fileEntry
     * "loc" it reads loc0.txt, loc1.txt, and so on. Records from all files go into the same lists.
     */
    public final void loadFromAssets(Context context, String fileEntry) {
        banks = new ArrayList();
        cashPoints = new ArrayList();
        brokerageHouses = new ArrayList();
        promotionPoints = new ArrayList();
        int i = 0;
        // reads numbered asset files until the next one cannot be opened
        while (true) {
            String fileName = fileEntry + Integer.toString(i) + ".txt";
            InputStream open;
            try {
                // Any failure to open ends the loop, so a gap in the numbering stops loading
                // there. If the first file is missing, the lists stay empty.
                open = context.getAssets().open(fileName, AssetManager.ACCESS_STREAMING);
            } catch (Exception e) {

                break;
            }
            i++;
            InputStreamReader r = new InputStreamReader(open);
            BufferedReader br = new BufferedReader(r);
            parseRecords(br);

        }
    }

    /**
     * Returns the live list held by the repository; it is null before loadFromAssets.
     */
    public final ArrayList getBanks() {
        return banks;
    }

    public final ArrayList getCashPoints() {
        return cashPoints;
    }

    public final ArrayList getBrokerageHouses() {
        return brokerageHouses;
    }

    public final ArrayList getPromotionPoints() {
        return promotionPoints;
    }

    /**
     * True once loadFromAssets has created the lists, even if no asset file was found.
     */
    public final boolean isLoaded() {
        return (banks != null);
    }

    /**
     * Rethrows a checked exception without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the exception is thrown unchanged; the RuntimeException
        // return type exists only so the caller can write throw rethrow(e).
        throw (T) thrown;
    }

}
