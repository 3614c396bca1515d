// Stand-in for the bank's server, for tests on this machine; not served by any registry.
package bankserver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stock exchange the bank quotes to its customers: instruments of two lists (main and
 * secondary), each with the day's last price against the reference price (the previous close), the
 * day's volume, price charts and news. An instrument without a trade today shows its reference
 * price. Packages: "YW" quotes (of the instruments asked for, or a list's leaders, laggards or most
 * traded), "YL" the instruments to choose from, "YC" the lists, "YK" the markets of the statistics,
 * "YS" a market's counts, "GR"/"GC" a line or candle chart, "GD" an instrument's details, "MH" the
 * news (of one instrument, or all a page at a time as STOCK_INFO) and "MC" a news item's text.
 */
final class Stocks {
	/** Instrument ids begin so; the app's default watch list names three of them. */
	static final String ID_PREFIX = "stockInstrId";
	static final String NEWS_INBOX = "STOCK_INFO";
	static final String NEWS_PREFIX = "SN-";
	/** News items a page of STOCK_INFO holds. */
	static final int NEWS_PAGE = 3;
	/** app.products.ProductType.STOCK_INSTRUMENT, the type a stock's "GD" carries as p0. */
	static final int STOCK_INSTRUMENT = 13;
	/** The lists, and the sectors of each list, by their order in "YC". */
	static final int MAIN = 1;
	static final int SECONDARY = 2;
	static final int TELECOM = 3;
	static final int RETAIL = 4;
	static final int ENERGY = 5;
	static final int FOOD = 6;
	static final int TRANSPORT = 7;
	static final String[] GROUPS = { null, "Main list", "Secondary list", "Telecommunications", "Retail", "Energy", "Food", "Transport" };
	/** The list each group lies under (0 for the lists). */
	static final int[] UNDER = { 0, 0, 0, MAIN, MAIN, MAIN, SECONDARY, SECONDARY };
	/** The session's hours. */
	static final int OPENS = 10;
	static final int CLOSES = 16;

	/** One instrument. */
	static final class Stock {
		final String id;
		final String ticker;
		final String name;
		final int list;
		final int sector;
		final String currency;
		final double reference;
		final double last;
		final long volume;
		final boolean traded;

		Stock(String id, String ticker, String name, int list, int sector, double reference, double last, long volume) {
			this.id = id;
			this.ticker = ticker;
			this.name = name;
			this.list = list;
			this.sector = sector;
			this.currency = Bank.BASE_CURRENCY;
			this.reference = reference;
			this.last = volume == 0 ? reference : last;
			this.volume = volume;
			this.traded = volume > 0;
		}

		double change() {
			return Forex.round(last - reference);
		}

		double changePercent() {
			return Bank.round((last - reference) / reference * 100.0);
		}

		/** A deterministic price path: the price the given number of days ago. */
		double priceDaysAgo(double days) {
			if (days <= 0) {
				return last;
			}
			double seed = id.length() + ticker.charAt(0);
			double drift = 0.12 * Math.sin(seed + days / 45.0) * Math.min(1.0, days / 20.0);
			return Forex.round(reference * (1 + drift + 0.01 * Math.sin(seed * 3 + days)));
		}
	}

	/** One news item about an instrument. */
	static final class News {
		final String code;
		final Stock stock;
		final String title;
		final String text;
		final Date sent;

		News(String code, Stock stock, String title, String text, Date sent) {
			this.code = code;
			this.stock = stock;
			this.title = title;
			this.text = text;
			this.sent = sent;
		}
	}

	final Map<String, Stock> stocks = new LinkedHashMap<String, Stock>();
	final List<News> news = new ArrayList<News>();

	Stocks() {
		add(new Stock(ID_PREFIX + "83", "TEL1L", "Telia Lietuva", MAIN, TELECOM, 2.10, 2.14, 45300));
		add(new Stock(ID_PREFIX + "5263", "APG1L", "Apranga", MAIN, RETAIL, 2.45, 2.41, 12800));
		add(new Stock(ID_PREFIX + "894", "IGN1L", "Ignitis grupe", MAIN, ENERGY, 21.90, 22.30, 254000));
		add(new Stock(ID_PREFIX + "120", "LNA1L", "Linas Agro Group", SECONDARY, FOOD, 1.62, 1.62, 0));
		add(new Stock(ID_PREFIX + "377", "KNF1L", "Klaipedos nafta", SECONDARY, TRANSPORT, 0.318, 0.305, 150200));
		add(new Stock(ID_PREFIX + "401", "ROE1L", "Rokiskio suris", SECONDARY, FOOD, 2.70, 2.74, 900));
		news(stocks.get(ID_PREFIX + "83"), "Telia Lietuva: interim report", "Revenue grew by 6% against the same quarter last year.", 1);
		news(stocks.get(ID_PREFIX + "894"), "Ignitis grupe: dividend", "The board proposes a dividend of 0.65 EUR a share.", 2);
		news(stocks.get(ID_PREFIX + "83"), "Telia Lietuva: new network", "The 5G network now covers all larger towns.", 5);
		news(stocks.get(ID_PREFIX + "377"), "Klaipedos nafta: volumes", "Oil products handled fell by 4% a year.", 8);
	}

	private void add(Stock s) {
		stocks.put(s.id, s);
	}

	private void news(Stock s, String title, String text, int daysAgo) {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, 9);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		c.add(Calendar.DAY_OF_MONTH, -daysAgo);
		news.add(new News(NEWS_PREFIX + (news.size() + 1), s, title, text, c.getTime()));
	}

	/** Whether the package (with its version) is one of the stock exchange's. */
	static boolean writes(String name, String version) {
		return name.equals("YW") || name.equals("YL") || name.equals("YC") || name.equals("YK") || name.equals("YS")
				|| name.equals("GR") || name.equals("GC") || name.equals("GD") && version != null && version.startsWith(ID_PREFIX)
				|| name.equals("MC") && version != null && version.startsWith(NEWS_PREFIX) || name.equals("MH") && isNews(version);
	}

	/** Whether an "MH" of the version is the stock news (of one instrument, or STOCK_INFO). */
	static boolean isNews(String version) {
		return NEWS_INBOX.equals(version) || version != null && version.startsWith(ID_PREFIX);
	}

	/** Writes the package's page; answers null, or the message of a refusal (then nothing is written). */
	String write(Answer a, String name, String version, List<String> params, String stamp) {
		if (name.equals("YW")) {
			if (Bank.empty(version)) {
				a.beginPage(name, version, stamp);
				quotes(a, params.isEmpty() ? "" : params.get(0));
			} else {
				String[] parts = array(version);
				if (parts.length != 2 || market(parts[0]) == 0) {
					return "Unknown statistics " + version + ".";
				}
				a.beginPage(name, version, stamp);
				ranking(a, market(parts[0]), parts[1], params.isEmpty() ? 10 : Integer.parseInt(params.get(0).trim()));
			}
		} else if (name.equals("YL")) {
			a.beginPage(name, version, stamp);
			instruments(a);
		} else if (name.equals("YC")) {
			a.beginPage(name, version, stamp);
			lists(a);
		} else if (name.equals("YK")) {
			a.beginPage(name, version, stamp);
			markets(a);
		} else if (name.equals("YS")) {
			if (market(version) == 0) {
				return "Unknown market " + version + ".";
			}
			a.beginPage(name, version, stamp);
			counts(a, market(version));
		} else if (name.equals("GR") || name.equals("GC")) {
			// version: instrument, range, width, format; p1 the last point the app holds
			String[] parts = array(version);
			Stock s = parts.length < 2 ? null : stocks.get(parts[0]);
			if (s == null || days(parts[1]) < 0) {
				return "Unknown chart " + version + ".";
			}
			a.beginPage(name, version, stamp);
			chart(a, s, parts[1], name.equals("GC"), params.size() > 1 ? Bank.parseDate(params.get(1)) : null);
		} else if (name.equals("GD")) {
			if (!stocks.containsKey(version)) {
				return "Unknown instrument " + version + ".";
			}
			a.beginPage(name, version, stamp);
			details(a, stocks.get(version));
		} else if (name.equals("MH")) {
			a.beginPage(name, version, stamp);
			news(a, version, Packages.pageNumber(params));
		} else if (name.equals("MC")) {
			News n = newsItem(version);
			if (n == null) {
				return "Unknown news " + version + ".";
			}
			a.beginPage(name, version, stamp);
			// "MC"/"MSC" (message.MessageSummaryFields): code, the text the message shows, headline
			a.beginTable("MSC");
			a.row(n.code, n.text, n.title);
		}
		return null;
	}

	/**
	 * The values of an array as the app writes it (app.form.StringArrays): the delimiter's length as
	 * one digit, the delimiter, then the values between delimiters ("1;a;b", "2;;a;;b").
	 */
	static String[] array(String encoded) {
		if (Bank.empty(encoded) || !Character.isDigit(encoded.charAt(0))) {
			return new String[0];
		}
		int length = Character.digit(encoded.charAt(0), 10);
		if (encoded.length() < 1 + length) {
			return new String[0];
		}
		String delimiter = encoded.substring(1, 1 + length);
		return encoded.substring(1 + length).split(java.util.regex.Pattern.quote(delimiter), -1);
	}

	private static int market(String key) {
		return "MAIN".equals(key) ? MAIN : "SECONDARY".equals(key) ? SECONDARY : 0;
	}

	/** The time of today's last quote: the session's close, or now while it runs. */
	static Date quoteTime() {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		int hour = c.get(Calendar.HOUR_OF_DAY);
		if (hour >= CLOSES || hour < OPENS) {
			c.set(Calendar.HOUR_OF_DAY, hour < OPENS ? OPENS : CLOSES);
			c.set(Calendar.MINUTE, 0);
		}
		return c.getTime();
	}

	/**
	 * "YW"/"YWL" (app.stocks.StockList) of the instruments named (p0, an array of ids), in that
	 * order: id, ticker, name, price, time, flags (1 no trade today: the reference price), change
	 * in percent, change, volume, currency.
	 */
	private void quotes(Answer a, String ids) {
		a.beginTable("YWL");
		for (String id : array(ids)) {
			Stock s = stocks.get(id.trim());
			if (s != null) {
				quote(a, s);
			}
		}
	}

	private static void quote(Answer a, Stock s) {
		a.row(s.id, s.ticker, s.name, Bank.rateText(s.last), Bank.date(quoteTime()), s.traded ? "0" : "1",
				Bank.amount(s.changePercent()), Bank.rateText(s.change()), Long.toString(s.volume), s.currency);
	}

	/**
	 * "YW" of a market's statistics (version the array market, category): its rising instruments, most risen
	 * first (category 0), its falling ones, most fallen first (1), or all by volume (3); at most p0.
	 */
	private void ranking(Answer a, int market, String category, int count) {
		List<Stock> shown = new ArrayList<Stock>();
		for (Stock s : stocks.values()) {
			if (s.list == market && ("0".equals(category) && s.change() > 0 || "1".equals(category) && s.change() < 0
					|| "3".equals(category) && s.traded)) {
				shown.add(s);
			}
		}
		final String by = category;
		Collections.sort(shown, new Comparator<Stock>() {
			@Override
			public int compare(Stock x, Stock y) {
				if (by.equals("3")) {
					return Long.compare(y.volume, x.volume);
				}
				return by.equals("0") ? Double.compare(y.changePercent(), x.changePercent())
						: Double.compare(x.changePercent(), y.changePercent());
			}
		});
		a.beginTable("YWL");
		for (Stock s : shown.subList(0, Math.min(count, shown.size()))) {
			quote(a, s);
		}
	}

	/**
	 * "YL"/"YIC" (app.legend.LegendItemSchema): the instruments to watch: id, name, ticker and
	 * list, and the orders of the groups ("YC") that hold it, its list and its sector, as bits.
	 */
	private void instruments(Answer a) {
		a.beginTable("YIC");
		for (Stock s : stocks.values()) {
			a.row(s.id, s.name, s.ticker + ", " + GROUPS[s.list], Bank.bits(s.list, s.sector));
		}
	}

	/**
	 * "YC"/"YLC" (app.page.PageSchema): the groups of instruments: key, the keys of the groups
	 * under it ("-" none), title, the key of the group above it (none for the lists; the sectors
	 * lie under their list), the icon's name, order (the bit of the group in an instrument's
	 * style). Required cells may not be empty.
	 */
	private static void lists(Answer a) {
		a.beginTable("YLC");
		for (int group = MAIN; group < GROUPS.length; group++) {
			StringBuilder under = new StringBuilder();
			for (int sector = MAIN; sector < GROUPS.length; sector++) {
				if (UNDER[sector] == group) {
					under.append(under.length() == 0 ? "" : ";").append(sector);
				}
			}
			a.row(Integer.toString(group), under.length() == 0 ? "-" : under.toString(), GROUPS[group],
					UNDER[group] == 0 ? null : Integer.toString(UNDER[group]), "stockico", Integer.toString(group));
		}
	}

	/** "YK"/"YKL" (app.pricing.PricingDetails): the markets: key, key, name shown, title, active. */
	private static void markets(Answer a) {
		a.beginTable("YKL");
		a.row("MAIN", "MAIN", "Main list", "Baltic main list", "1");
		a.row("SECONDARY", "SECONDARY", "Secondary list", "Baltic secondary list", "1");
	}

	/**
	 * "YS"/"YSL" (app.pricing.InstrumentSection) of a market: the instruments risen (0), fallen (1)
	 * and unchanged (2), each with its share in percent, and the volume traded (3).
	 */
	private void counts(Answer a, int market) {
		int up = 0;
		int down = 0;
		int same = 0;
		long volume = 0;
		for (Stock s : stocks.values()) {
			if (s.list == market) {
				if (s.change() > 0) {
					up++;
				} else if (s.change() < 0) {
					down++;
				} else {
					same++;
				}
				volume += s.volume;
			}
		}
		double all = up + down + same;
		a.beginTable("YSL");
		a.row("0", "Risen", Integer.toString(up), Bank.amount(up / all * 100));
		a.row("1", "Fallen", Integer.toString(down), Bank.amount(down / all * 100));
		a.row("2", "Unchanged", Integer.toString(same), Bank.amount(same / all * 100));
		a.row("3", "Volume", Long.toString(volume), null);
	}

	/** Days back a chart's range reaches (app StockRange labels), or -1. */
	static int days(String range) {
		String[] labels = { "1d", "1w", "1M", "3M", "6M", "1y", "3y", "5y" };
		int[] days = { 0, 7, 30, 91, 182, 365, 1095, 1826 };
		for (int i = 0; i < labels.length; i++) {
			if (labels[i].equals(range)) {
				return days[i];
			}
		}
		return -1;
	}

	/**
	 * "GR" (app.series.TrendGroup): "GRM" the chart's frame (first and last time, the interval
	 * between points as CandleInterval codes it, priority, lowest and highest price, the reference
	 * price) and "GRD" the points (price, trades, time); "GC" (app.series.SampleGroup) has "GCD"
	 * candles instead (open, high, low, close, volume, time). Today's chart has a point each half
	 * hour of the session so far; longer ones a point a day, a week or a month. A chart the app
	 * already holds comes from its last point on.
	 */
	private void chart(Answer a, Stock s, String range, boolean candles, Date from) {
		List<Date> times = new ArrayList<Date>();
		List<Double> prices = new ArrayList<Double>();
		String interval;
		int days = days(range);
		Calendar c = Calendar.getInstance();
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		if (days == 0) {
			interval = "30m";
			c.set(Calendar.HOUR_OF_DAY, OPENS);
			c.set(Calendar.MINUTE, 0);
			Date end = quoteTime();
			int points = Math.max(2, (int) ((end.getTime() - c.getTimeInMillis()) / (30 * 60 * 1000L)) + 1);
			for (int i = 0; i < points; i++) {
				times.add(c.getTime());
				double t = (double) i / (points - 1);
				prices.add(Forex.round(s.reference + (s.last - s.reference) * t + (i == 0 || i == points - 1 ? 0 : 0.004 * s.reference * Math.sin(i * 1.7))));
				c.add(Calendar.MINUTE, 30);
			}
		} else {
			int step = days <= 91 ? 1 : days <= 365 ? 7 : 30;
			interval = step == 1 ? "1d" : step == 7 ? "1w" : "1M";
			c.set(Calendar.HOUR_OF_DAY, CLOSES);
			c.set(Calendar.MINUTE, 0);
			c.add(Calendar.DAY_OF_MONTH, -days);
			for (int back = days; back >= 0; back -= step) {
				times.add(c.getTime());
				prices.add(s.priceDaysAgo(back));
				c.add(Calendar.DAY_OF_MONTH, step);
			}
		}
		double low = Double.MAX_VALUE;
		double high = 0;
		for (double p : prices) {
			low = Math.min(low, p);
			high = Math.max(high, p);
		}
		a.beginTable("GRM");
		a.row(Bank.date(times.get(0)), Bank.date(times.get(times.size() - 1)), interval, "0", Bank.rateText(low), Bank.rateText(high),
				Bank.rateText(s.reference));
		a.beginTable(candles ? "GCD" : "GRD");
		long volume = Math.max(1, s.volume / times.size());
		for (int i = 0; i < times.size(); i++) {
			if (from != null && times.get(i).before(from)) {
				continue;
			}
			double close = prices.get(i);
			if (candles) {
				double open = i == 0 ? s.reference : prices.get(i - 1);
				a.row(Bank.rateText(open), Bank.rateText(Math.max(open, close) * 1.004), Bank.rateText(Math.min(open, close) * 0.996),
						Bank.rateText(close), Long.toString(volume), Bank.date(times.get(i)));
			} else {
				a.row(Bank.rateText(close), Long.toString(s.traded ? 1 + i % 4 : 0), Bank.date(times.get(i)));
			}
		}
	}

	/**
	 * "GD"/"GDI" (app.fields.ItemSchema, shown by StockTopDetailsAdapter) of an instrument: label,
	 * value, app.fields.FieldType (0 text, 2 date and time, 3 integer, 4 decimal), unit, decimals: the
	 * price, the reference price, the change in percent ("-" without a trade today) and in the
	 * currency, the time, then the day's open, high, low, volume, turnover and the list.
	 */
	private void details(Answer a, Stock s) {
		a.beginTable("GDI");
		a.row("Price", Bank.rateText(s.last), "4", s.currency, "3", null);
		a.row("Reference price", Bank.rateText(s.reference), "4", s.currency, "3", null);
		if (s.traded) {
			a.row("Change, %", Bank.amount(s.changePercent()), "4", null, "2", null);
		} else {
			a.row("Change, %", "-", "0", null, null, null);
		}
		a.row("Change", Bank.rateText(s.change()), "4", null, "3", null);
		a.row("Time", Bank.date(quoteTime()), "2", null, null, null);
		double open = s.traded ? s.reference : s.last;
		a.row("Open", Bank.rateText(open), "4", null, "3", null);
		a.row("High", Bank.rateText(Math.max(open, s.last) * (s.traded ? 1.004 : 1)), "4", null, "3", null);
		a.row("Low", Bank.rateText(Math.min(open, s.last) * (s.traded ? 0.996 : 1)), "4", null, "3", null);
		a.row("Volume", Long.toString(s.volume), "3", null, null, null);
		a.row("Turnover", Bank.amount(s.volume * s.last), "4", s.currency, "2", null);
		a.row("List", GROUPS[s.list], "0", null, null, null);
	}

	/**
	 * "MH"/"MSH" (message.MessageHeaderFields) of the stock news, newest first: code, the
	 * instrument's name, headline, priority, the instrument's id, time, the instrument's ticker.
	 * The version names one instrument, or STOCK_INFO all, NEWS_PAGE at a time (p0 the page; "PDS"
	 * page, pages, rows).
	 */
	private void news(Answer a, String version, int page) {
		List<News> shown = new ArrayList<News>();
		for (News n : news) {
			if (NEWS_INBOX.equals(version) || n.stock.id.equals(version)) {
				shown.add(n);
			}
		}
		Collections.sort(shown, new Comparator<News>() {
			@Override
			public int compare(News x, News y) {
				return y.sent.compareTo(x.sent);
			}
		});
		int pages = Math.max(1, (shown.size() + NEWS_PAGE - 1) / NEWS_PAGE);
		page = NEWS_INBOX.equals(version) ? Math.min(page, pages) : 1;
		a.beginTable("MSH");
		for (News n : NEWS_INBOX.equals(version) ? shown.subList((page - 1) * NEWS_PAGE, Math.min(page * NEWS_PAGE, shown.size())) : shown) {
			a.row(n.code, n.stock.name, n.title, "1", n.stock.id, Bank.date(n.sent), n.stock.ticker);
		}
		a.beginTable("PDS");
		a.row(Integer.toString(page), Integer.toString(NEWS_INBOX.equals(version) ? pages : 1), Integer.toString(shown.size()), null, null, null, "0");
	}

	private News newsItem(String code) {
		for (News n : news) {
			if (n.code.equals(code)) {
				return n;
			}
		}
		return null;
	}
}
