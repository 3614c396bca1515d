/*
 * Map filter screen that shows checkboxes for categories as an indented tree and, optionally,
 * checkboxes for services, taking its data and saved selections from MapFilterForm. buildContent
 * rebuilds the checkboxes from the form, reading each initial state from the form's selected keys
 * and service bits. saveSelections writes the checkbox states back to the form, both on pause and
 * before confirming. Confirming returns the built FilterParams to the caller as a result, or shows
 * a warning when no category is selected. A special menu item, if present, adds a button that
 * opens an object details window.
 */
package mapfilter;

import app.util.ResourceHelper;

import app.resources.AnimationIds;
import app.resources.AttrIds;
import app.resources.StringIds;

import app.util2.ActivityTransitions;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import app.config4.ViewOptions;
import app.login2.LoginParams;
import app.transfer.template.TransferTemplate;
import account.summary.AccountRecord;
import codec.LongBitSet;
import listcheck.CheckGroup;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.FinishWindowMessage;
import eu.pelravex.base.mobilebanking.ui.base.form.items.ButtonFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.CheckBoxFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.PanelFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.ThreeStateCheckboxItem;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.form.BankingFragmentBase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MapFilterActivity extends BankingFragmentBase implements
		View.OnClickListener {
	/**
	 * Panel that holds every category checkbox; nesting is shown only through left margins.
	 */
	protected PanelFormItem categoryGroup;
	protected PanelFormItem serviceGroup;
	protected ViewOptions settings;
	/**
	 * The services panel is built only when this is true; it starts false.
	 */
	protected boolean showServices = false;
	/**
	 * Service checkboxes in list order: index i reads and writes bit i of the form's service
	 * filter.
	 */
	protected List serviceItems;
	/**
	 * Category checkboxes, root and nested alike, keyed by template key in the order they were
	 * added; saveSelections walks this map to update the form.
	 */
	protected Map categoryItems;
	/**
	 * Next view id to hand out. buildContent resets it to 1000, so each rebuild assigns the same
	 * ids in the same order.
	 */
	protected int nextItemId;
	private Button confirmButton;

	public MapFilterActivity() {
		this.serviceItems = new ArrayList();
		this.categoryItems = new LinkedHashMap();
		this.nextItemId = 10000;
		this.confirmButton = null;
	}

	/**
	 * Must run before anything reads the form's selections, because the latest changes live in the
	 * checkboxes, not in the form.
	 */
	private void saveSelections() {
		MapFilterForm form = (MapFilterForm) this.getBankingForm();
		LongBitSet items = form.getFilterParams().getServiceFilter();

		for (int i = 0; i < this.serviceItems.size(); ++i) {
			// Writes bits only for indexes that have checkboxes; when the services panel was not
			// built, the filter keeps its previous bits.
			items.setBit(i,
					((CheckBoxFormItem) this.serviceItems.get(i))
							.isChecked());
		}

		Iterator keys = this.categoryItems.keySet().iterator();

		while (keys.hasNext()) {
			String key = (String) keys.next();
			CheckBoxFormItem item = (CheckBoxFormItem) this.categoryItems
					.get(key);
			boolean checked = item.isChecked();
			form.setSelected(key, checked);
		}
	}

	/**
	 * The pin is parsed as the window id and also passed as INFORMATION_ID, and the token becomes
	 * PARAMETR, the extra that ObjectDetailsActivity reads as its object id. A pin that is not a
	 * decimal integer makes parseInt throw NumberFormatException.
	 */
	protected static void openObjectDetails(LoginParams item) {
		String informationID = item.getPin();
		String contractID = item.getToken();
		eWindowManager.newBuilder(
				Integer.parseInt(item.getPin()))
				.withString("INFORMATION_ID", informationID)
				.withString("PARAMETR", contractID)
				.startOrHandle(5518);
	}

	/**
	 * Places a template under the node whose key equals the template's description, searching
	 * depth-first from the given map. depth is the level being searched, so a child of a root gets
	 * depth 1 and a grandchild gets depth 2. If no node with that key exists yet, the template is
	 * not added, so a parent must come earlier in the list than its children.
	 */
	private void insertCategory(Map children, int depth, TransferTemplate template) {
		++depth;
		String templateKey = template.getDescription();
		CategoryNode catNode = new CategoryNode(this, template, depth);
		if (children.containsKey(templateKey)) {
			CategoryNode insertPointNode = (CategoryNode) children
					.get(templateKey);
			insertPointNode.addChild(catNode);
		} else {
			Iterator entries = children.entrySet().iterator();

			while (entries.hasNext()) {
				Map.Entry child = (Map.Entry) entries.next();
				CategoryNode node = (CategoryNode) child.getValue();
				this.insertCategory(node.getChildren(), depth, template);
			}
		}
	}

	/**
	 * Adds the descendants of parentNode depth-first, so each checkbox is followed directly by its
	 * own subtree. Each new group is added to its parent group and synced with rootGroup, the
	 * group of the top-level category, and its listener also syncs against rootGroup.
	 */
	private void buildCategoryTree(CategoryNode parentNode,
			CheckGroup parentGroup0, CheckGroup rootGroup) {
		MapFilterForm form = (MapFilterForm) this.getBankingForm();
		Iterator keys = parentNode.getChildren().keySet().iterator();

		while (keys.hasNext()) {
			String key = (String) keys.next();
			CategoryNode node = (CategoryNode) parentNode.getChildren().get(
					key);
			int itemId = this.nextItemId++;
			ThreeStateCheckboxItem item = new ThreeStateCheckboxItem(this,
					node.category.getLabel(), form.isSelected(key), itemId);
			CheckGroup group = new CheckGroup(item);
			parentGroup0.add(group);
			rootGroup.syncSiblings(group);
			// The group takes the item's saved state before its children are built below.
			group.setAllChecked(item.isChecked());
			item.setOnCheckedChangeListener(new ServiceCheckListener(this,
					rootGroup, group));
			// Width is MATCH_PARENT and height is WRAP_CONTENT; the margin grows by 20 per level,
			// for example 40 for a grandchild.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
			params.leftMargin = node.depth * 20;
			this.categoryGroup.addItemWithParams(item, params);
			this.categoryItems.put(key, item);
			this.buildCategoryTree(node, group, rootGroup);
		}

	}

	@Override
	protected final void onViewRefresh(boolean attached)
			throws CodedException {
		super.onViewRefresh(attached);
		// The cached configuration is refreshed on every view refresh.
		this.settings = eMobileBankingApp.getConfiguration().getSecurityConfig();

		//Background color
		this.getFooterContainer().setBackgroundColor(ResourceHelper.getThemeColor(
				this.getActivity(), AttrIds.transparent_color));
		this.getFooterContainer().setPadding(0, 0, 0, 0);
	}

	@Override
	protected final BaseController createController(Bundle extras) {
		return new MapFilterForm(extras);
	}

	@Override
	protected final void buildContent(BuildReason buildReason)
			throws CodedException {
		super.buildContent(buildReason);
		this.setTitleRes(StringIds.IDS_MAPS_FIND_ON_MAP);
		this.getBodyContainer().removeAllViews();
		// Restarting at 1000 gives the category panel id 1000, the services panel 1001, and the
		// items ids from 1002 up.
		this.nextItemId = 1000;

		this.categoryGroup = new PanelFormItem(this,
				StringIds.IDS_MAPS_FILTER_CATEGORIES,
				this.nextItemId++);
		this.serviceGroup = new PanelFormItem(this,
				StringIds.IDS_MAPS_FILTER_SERVICES,
				this.nextItemId++);
		MapFilterForm form = (MapFilterForm) this.getBankingForm();
		List categories = form.categories;
		List services = form.services;
		// When no categories are loaded, the category panel is not added at all.
		if (categories != null && categories.size() != 0) {
			this.categoryGroup.clear();
			this.addItem(this.categoryGroup);
			this.categoryItems.clear();
			Map rootNodes = new LinkedHashMap();

			for (int i = 0; i < categories.size(); ++i) {
				TransferTemplate category = (TransferTemplate) categories
						.get(i);
				// A template with a description is a child and is inserted under its parent; one
				// without a description becomes a root keyed by its own key.
				if (category.hasDescription()) {
					this.insertCategory(rootNodes, 0, category);
				} else {
					CategoryNode node = new CategoryNode(this, category, 0);
					String templateKey = category.getKey();
					rootNodes.put(templateKey, node);
				}
			}

			Iterator keys = rootNodes.keySet().iterator();

			while (keys.hasNext()) {
				String key = (String) keys.next();
				CategoryNode node = (CategoryNode) rootNodes.get(key);
				TransferTemplate category = node.category;
				// Root checkboxes get CategoryCheckListener and nested ones get
				// ServiceCheckListener from buildCategoryTree; each root's group also serves as
				// the root group for its whole subtree.
				CheckBoxFormItem item = new ThreeStateCheckboxItem(this,
						category.getLabel(), form.isSelected(category.getKey()),
						this.nextItemId++);
				CheckGroup group = new CheckGroup((ThreeStateCheckboxItem) item);
				group.setAllChecked(item.isChecked());
				item.setOnCheckedChangeListener(new CategoryCheckListener(this,
						group));
				this.categoryGroup.addItem(item);
				this.categoryItems.put(key, item);
				this.buildCategoryTree(node, group, group);
			}
		}

		if (services != null && services.size() != 0 && this.showServices) {
			LongBitSet serviceFilter = form.getFilterParams().getServiceFilter();
			this.serviceGroup.clear();
			this.addItem(this.serviceGroup);
			this.serviceItems.clear();

			for (int i = 0; i < services.size(); ++i) {
				AccountRecord service = (AccountRecord) services.get(i);
				CheckBoxFormItem serviceCheckboxItem = new CheckBoxFormItem(
						this, service.getLabel(),
						serviceFilter.getBit(i), this.nextItemId++);
				this.serviceGroup.addItem(serviceCheckboxItem);
				this.serviceItems.add(serviceCheckboxItem);
			}
		}

		// buildContent can run more than once, and the null check keeps a single confirm button.
		if (this.confirmButton == null) {
			this.confirmButton = this.addButton(ResourceHelper
					.getString(StringIds.IDS_MAPS_FILTER_CONFIRM), this);
		}

		// A special item adds a button labelled with the item's user name; tapping it opens the
		// object details window.
		LoginParams specialItem = form.getSpecialItem();
		if (specialItem != null) {
			ButtonFormItem item = new ButtonFormItem(this,
					specialItem.getUserName(), this.nextItemId++);
			this.addItem(item);
			item.setButtonOnClickListener(new ObjectDetailsClickListener(
					this, specialItem));
		}

	}

	@Override
	public final int getWindowId() {
		return -111;
	}

	@Override
	public final boolean handleBack() {
		ActivityTransitions.overridePendingTransition(this,
				AnimationIds.zoom_enter, AnimationIds.zoom_exit);
		return super.handleBack();
	}

	@Override
	public void onClick(View view) {
		try {
			// Only the confirm button is handled here; any other view routed to this method is
			// ignored.
			if (this.confirmButton != null && this.confirmButton == view) {
				this.saveSelections();
				MapFilterForm form = (MapFilterForm) this.getBankingForm();
				// The selection check counts category keys only; selected services do not count.
				if (form.hasSelection()) {
					FilterParams filter = form.buildFilter();
					Intent resultIntent = new Intent();
					resultIntent.putExtra("MAP_OBJECT_FILTER_TAG", filter);
					// The result has code 1 and carries the filter under "MAP_OBJECT_FILTER_TAG";
					// it is set before the window is asked to close.
					this.setResult(1, resultIntent);

					try {
						form.sendMessage(new FinishWindowMessage(
								CloseReason.Not_Defined));
					} catch (Exception e) {
						ErrorReporter.showError(e, 5705);
					}
				} else {
					// The screen stays open, and the warning's listener takes no action.
					this.getNavigator()
							.showMessageWithListener(
									ResourceHelper
											.getString(StringIds.IDS_CAUTION),
									ResourceHelper
											.getString(StringIds.IDS_MAPS_FILTER_SELECTED_EMPTY_LIST_CATEGORIES),
									new EmptyDialogListener(this));
				}
			}
		} catch (Exception e) {
			ErrorReporter.showError(e, 5035);
		}

	}

	@Override
	public void onPause() {
		super.onPause();
		// Keeps the checkbox states in the form so that a later buildContent starts from them.
		this.saveSelections();
	}

}
