/*
 * Stores watch-list stocks in a local SQLite database and returns every read and write as an
 * RxJava Flowable. Most calls work on one named group, kept in the _customize_name column. Reads
 * are SqlBrite queries. They emit once on subscribe and again whenever the queried table is
 * written through the same BriteDatabase, so each write that first reads state uses take(1) to
 * work from one snapshot. Rows are ranked by _stock_sort and listed highest first. Single rows are
 * matched by market, code and group name, batch writes run in one transaction, and every row read
 * becomes an OptionalBean through getOptionalBean.
 */
package com.jalvirex.android.aqf.db.data.source;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.SparseArray;

import com.android.thinkive.framework.JalvirexInitializer;
import com.squareup.sqlbrite2.BriteDatabase;
import com.squareup.sqlbrite2.SqlBrite;
import com.jalvirex.android.aqf.bean.CustomizeBean;
import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.aqf.bean.enums.OptionalType;
import com.jalvirex.android.aqf.db.data.OptionalCatchDataSource;
import com.jalvirex.android.aqf.db.helper.OptionalShareDBHelper;
import com.jalvirex.android.aqf.exceptions.ParamterWrongException;
import com.jalvirex.android.aqf.utils.DLOG;
import com.jalvirex.android.aqf.utils.StringUtils;
import com.jalvirex.android.aqf.utils.VerifyUtils;
import com.jalvirex.android.aqf.utils.schedulers.BaseSchedulerProvider;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description 自选股 local implementation of OptionalCatchDataSource
 */
@SuppressLint("CheckResult")
public class OptionalCatchDataLocalSource implements OptionalCatchDataSource<OptionalBean> {
	/**
	 * Wraps the shared helper so that writes made through it notify live queries on the same
	 * table; it is built once in the constructor and used by every method.
	 */
	@NonNull
	private BriteDatabase mDatabaseHelper;

	/**
	 * Row mapper passed to the list and single-row query operators; it points at getOptionalBean,
	 * so those queries share one column mapping.
	 */
	@NonNull
	private Function<Cursor, OptionalBean> mTaskMapperFunction;

	/**
	 * Process-wide instance, created lazily and returned by getInstance.
	 */
	private static OptionalCatchDataLocalSource localSource;

	/**
	 * Matches a stock in any group; bind the market first, then the code.
	 */
	private static final String WHERE_CAUSE_NOR
	                    = "_stock_market =? " +
	                    " and _stock_code =? ";
	//自选股的条件查询，加了自选股名称
	private static final String WHERE_CAUSE
	                    = "_stock_market =? " +
	                    " and _stock_code =? " +
	                    " and _customize_name =? ";

	/**
	 * Only getInstance calls this constructor; it passes the application context and the shared
	 * scheduler provider.
	 */
	private OptionalCatchDataLocalSource(@NonNull Context context,
	                                     @NonNull BaseSchedulerProvider schedulerProvider) {
		OptionalShareDBHelper dbHelper = OptionalShareDBHelper.getInstance(context);
		SqlBrite sqlBrite = new SqlBrite.Builder().build();
		// Query emissions are delivered on the io scheduler, so subscribers that touch views must
		// switch threads themselves.
		mDatabaseHelper = sqlBrite.wrapDatabaseHelper(dbHelper,schedulerProvider.io());
		mDatabaseHelper.setLoggingEnabled(DLOG.DEBUG);
		// Write-ahead logging lets reads run while a write is in progress; a failure here is
		// printed and ignored, and the database keeps its default journal mode.
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				mDatabaseHelper.getWritableDatabase().enableWriteAheadLogging();
				mDatabaseHelper.getReadableDatabase().enableWriteAheadLogging();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		mTaskMapperFunction = this::getOptionalBean;
	}

	/**
	 * Builds the instance on the first call from the framework initializer's context; later calls
	 * return the same object.
	 */
	public static OptionalCatchDataLocalSource getInstance() {
		if (localSource == null) {
			localSource = new OptionalCatchDataLocalSource(JalvirexInitializer.getInstance().getContext(),
			                                               SchedulerProvider.getInstance());
		}
		return localSource;
	}

	/**
	 * 插入一条数据
	 */
	@Override
	public synchronized Flowable<Boolean> insert(@NonNull String tabName,
	                                             @NonNull String name,@NonNull String type,
	                                             @NonNull String market, @NonNull String code,
	                                             String customizeName) {
		// Reads one snapshot of the group's rows. take(1) matters: the insert below writes the
		// queried table, which would make the live query emit again and run this block a second
		// time.
		return querySort(tabName, "", "",customizeName).take(1)
		                               .flatMap(optionalBeans -> {
											   boolean insert = true;
									           int sort = -1;
									           // Scans every existing row for two things: a
									           // duplicate, found by joining market and code (for
									           // example "sh" + "600000" gives "sh600000"), and the
									           // largest sort value.
									           for (OptionalBean bean : optionalBeans) {
										           if ((market + code).equals(bean.getMarket() + bean.getCode())) {
											           insert = false;
										           }
										           if (bean.getSort() > sort) {
											           sort = bean.getSort();
										           }
									           }
									           // The new row goes one above the current maximum so
									           // that it lists first. Sorts 3, 5 and 4 give 6; an
									           // empty group gives -1 + 1 = 0.
									           sort = sort + 1;
									           long rows = -1;
									           if (insert) {
										           ContentValues values = new ContentValues();
										           values.put("_stock_name", name);
										           values.put("_stock_type", type);
										           values.put("_stock_market", market);
										           values.put("_stock_code", code);
										           values.put("_stock_sort", sort);
										           values.put("_customize_name",customizeName);
										           rows = mDatabaseHelper.insert(tabName, values);
									           }
									           // Emits true only when a new row was really written;
									           // a duplicate gives false without writing, and so
									           // does an insert that returns -1.
									           return (insert && rows != -1) ? Flowable.just(true) : Flowable.just(false);
								           });
	}

	/**
	 * 批量插入自选股
	 */
	@Override
	public synchronized Flowable<Boolean> insert(@NonNull String tabName, @NonNull List<OptionalBean>
						beans,String customizeName) {
		// Pairs the group's current rows with its largest sort value. combineLatest waits until
		// both queries have emitted once, and take(1) keeps that first pair so the inserts below
		// do not retrigger the queries.
		return Flowable.combineLatest(querySort(tabName, "", "",customizeName),
	                                    queryMaxSortValue(tabName,customizeName),
				                        (optionalBeans, integer) -> {
					                        SparseArray<List<OptionalBean>> sparseArray = new SparseArray<>();
					                        // The SparseArray only carries two values into
					                        // flatMap: its single key is the first free sort value
					                        // (max + 1) and its value is the current list.
					                        sparseArray.put(integer + 1, optionalBeans);
					                        return sparseArray;
				                        })
	                   .take(1)
	                   .flatMap(sparseArray -> {
						   // Each new stock takes the next sort value. With a maximum of 7 and new
						   // beans A then B, A gets 8 and B gets 9, so B lists above A.
						   int sort = sparseArray.keyAt(0);
									List<OptionalBean> optionalBeans = sparseArray.valueAt(0);
									BriteDatabase.Transaction transaction = mDatabaseHelper.newTransaction();

									try {
										boolean isHave = false;
										for (int i = 0; i < beans.size(); i++) {
											OptionalBean optionalBean = beans.get(i);
											isHave = false;
											//查请求网络的股票是否在本地存在
											String market = optionalBean.getMarket();
											String code = optionalBean.getCode();
											// Beans that lack a market or a code are skipped and
											// use no sort value.
											if (TextUtils.isEmpty(market) || TextUtils.isEmpty(code)) {
												continue;

											}
											// Checks whether the stock is already stored by
											// comparing joined market and code, as the single
											// insert does.
											if (optionalBeans != null) {
												for (OptionalBean bean : optionalBeans) {
													String mMakerCodeOld = bean.getMarket() + bean.getCode();
													String mMakerCodeNow = market + code;
													if (mMakerCodeOld.equals(mMakerCodeNow)) {
														isHave = true;
														break;
													}
												}
											}
											if (!isHave) {
												ContentValues values = new ContentValues();
												// An empty name is left out of the row rather than
												// written.
												if (!VerifyUtils.isEmptyStr(optionalBean.getName())) {
													values.put("_stock_name", optionalBean.getName());
												}
												values.put("_stock_type", optionalBean.getType());
												values.put("_stock_market", market);
												values.put("_stock_code", code);
												values.put("_stock_sort", sort);
												values.put("_stock_clicked_count", 0);
												values.put("_customize_name", customizeName);
												long rows = mDatabaseHelper.insert(tabName, values);
												// The sort value advances only after a successful
												// insert, so failed rows leave no gaps.
												if (rows != -1) {
													sort++;
												}
											}

										}

										// The batch commits only if the loop finishes. An
										// exception skips markSuccessful, so end() rolls back
										// every row inserted in this call.
										transaction.markSuccessful();
									} catch (Exception e) {
										e.printStackTrace();
									} finally {
										transaction.end();
									}
									// Emits true in every case, including a rolled-back batch.
									return Flowable.just(true);
								});
	}

	/**
	 * 批量插入自选股
	 */
	@Override
	public synchronized Flowable<Boolean> insert(@NonNull String dbTabName, @NonNull List<OptionalBean> beans) {
		// Merges the new beans into the whole table, then rewrites every row with fresh sort
		// values 1, 2, 3 and so on, all in one transaction.
		return query(dbTabName).take(1)
		                               .flatMap(optionalBeans -> {
			                               //本地数据缓存
			                               HashMap<String,OptionalBean> mCatchOldList = new HashMap<>(optionalBeans.size());
			                               //循环本地数据，把自选股转为map的数据，便于查询
			                               for(OptionalBean optionalBean :optionalBeans){
				                               // The key joins market, code and group name, so the
				                               // same stock in two groups counts as two entries.
				                               String marketCode = optionalBean.getMarket()
				                                                          + optionalBean.getCode()
				                                                          + optionalBean.getCustomizeName();
				                               mCatchOldList.put(marketCode,optionalBean);
			                               }
			                               List<OptionalBean> insertOptional = new ArrayList<>();
			                               //遍历新数据，只保留本地不存在的
			                               for (OptionalBean optionalBean
					                                : beans) {
				                               String marketCode = optionalBean.getMarket()
				                                                          + optionalBean.getCode()
				                                                          + optionalBean.getCustomizeName();
				                               OptionalBean mOldOptional = mCatchOldList.get(marketCode);
				                               // Each new key is added to the map as well, which
				                               // also drops duplicates inside the incoming list.
				                               if(mOldOptional==null){
					                               insertOptional.add(optionalBean);
					                               mCatchOldList.put(marketCode,optionalBean);
				                               }
			                               }
			                               // New beans are appended after the existing rows, which
			                               // arrive highest sort first. Reversing the list puts
			                               // the new beans first, so they get the lowest values
			                               // and list last. Existing X (sort 2) and Y (sort 1)
			                               // plus new N become [N, Y, X], stored as 1, 2, 3: X
			                               // stays above Y and N goes to the bottom.
			                               optionalBeans.addAll(insertOptional);
			                               //反转list顺序
			                               Collections.reverse(optionalBeans);
			                               boolean isInsertSuccess = true;
			                               BriteDatabase.Transaction transaction = null;
			                               try {
				                               transaction = mDatabaseHelper.newTransaction();
				                               // Empties t_optional inside the transaction, so a
				                               // failure before markSuccessful brings the old rows
				                               // back.
				                               mDatabaseHelper.execute("DELETE FROM t_optional ");
				                               // Numbering restarts at 1 and advances only on a
				                               // successful insert.
				                               int sort = 1;
				                               //循环添加数据库
				                               for (OptionalBean bean
						                               : optionalBeans) {
					                               ContentValues values = new ContentValues();
					                               if (!VerifyUtils.isEmptyStr(bean.getName())) {
						                               values.put("_stock_name", bean.getName());
					                               }
					                               values.put("_stock_type", bean.getType());
					                               values.put("_stock_market", bean.getMarket());
					                               values.put("_stock_code", bean.getCode());
					                               values.put("_stock_sort", sort);
					                               // The user id column is written as an empty string
					                               // for every row.
					                               values.put("_user_id", "");
					                               values.put("_stock_clicked_count", bean.getClickedCount());
					                               values.put("_stock_now", bean.getNow());
					                               values.put("_stock_open", bean.getOpen());
					                               values.put("_stock_change_value", bean.getChangeValue());
					                               values.put("_stock_change_ratio", bean.getChangeRatio());
					                               values.put("_stock_total_value", bean.getTotalValue());
					                               values.put("_stock_suspend", bean.getIsSuspend());
					                               values.put("_stock_volume", bean.getVolume());
					                               values.put("_stock_turnover", bean.getTurnover());
					                               values.put("_early_type", bean.getIsSetWarn());
					                               values.put("_transferType", bean.getTransferType());
					                               values.put("_is_rong", bean.getFinancingState());
					                               values.put("_gzfc", bean.getGzfc());
					                               values.put("_cdr_flag",bean.getCdrState());
					                               values.put("_sub_type",bean.getSubType());
					                               values.put("_customize_name", bean.getCustomizeName());
					                               long rows = mDatabaseHelper.insert(dbTabName, values);
					                               if (rows != -1) {
						                               sort++;
					                               }
				                               }
				                               transaction.markSuccessful();
			                               } catch (Exception e) {
				                               // Any exception reports false and leaves the
				                               // transaction unmarked, so end() rolls back both the
				                               // delete and the inserts.
				                               isInsertSuccess = false;
			                               } finally {
				                               // The null check covers an exception thrown by
				                               // newTransaction itself, before transaction is
				                               // assigned.
				                               if (transaction != null)
					                               transaction.end();
			                               }
			                               return Flowable.just(isInsertSuccess);

		                               });
	}

	/**
	 * data 同步得数据插入数据库
	 */
	@Override
	public synchronized Flowable<Boolean> insertByServer(@NonNull String dbTabName,
	                                                     @NonNull List<OptionalBean> dataList, String customizeName) {
		// Replaces one group with the server's list while keeping local stocks the server did not
		// return, all in one transaction.
		return querySort(dbTabName, "", "",customizeName).take(1).flatMap(optionalBeans -> {
			BriteDatabase.Transaction transaction = null;
			transaction = mDatabaseHelper.newTransaction();
			// One ContentValues is reused and cleared for each row, because the name is added only
			// when present and would otherwise carry over from the previous bean.
			ContentValues values = new ContentValues();
			try {
				int sort = 1;
				//因为远程同步回来的都是合并数据，所以要过滤本地数据
				ArrayList<OptionalBean> tempList = new ArrayList<>();
				for (OptionalBean bean : dataList) {
					try {
						//远程返回的市场代码代码 合并格式值为：sh:000003
						String mMarkerCodeNow = bean.getMarketCodeName();
						// Splits the joined value into market and code. A value with no colon, or
						// a null value, throws here, and that bean is skipped.
						String netMarket = mMarkerCodeNow.split(":")[0];
						String netCode = mMarkerCodeNow.split(":")[1];
						bean.setMarket(netMarket);
						bean.setCode(netCode);
						tempList.add(bean);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				if (optionalBeans != null) {
					//如果本地存在但远程不存在的数据重新合并排序
					for (int i = 0; i < optionalBeans.size(); i++) {
						// Rebuilds the joined "market:code" form of each local row so it can be
						// compared with the server values, ignoring case.
						String oldMarketCode = optionalBeans.get(i).getMarket()
								+ ":"
								+ optionalBeans.get(i).getCode();
						boolean isHave = false;
						for (int j = dataList.size() - 1; j >= 0; j--) {
							String mMarkerCodeNow = dataList.get(j).getMarketCodeName();
							if (oldMarketCode.equalsIgnoreCase(mMarkerCodeNow)) {
								isHave = true;
								break;
							}
						}

						// Local stocks missing from the server list are appended after all server
						// stocks.
						if (isHave == false) {
							tempList.add(optionalBeans.get(i));
						}

					}
				}

				// Clears only this group's rows; String.valueOf turns a null group name into the
				// text "null".
				mDatabaseHelper.execute("DELETE FROM t_optional WHERE _customize_name = ?",
						String.valueOf(customizeName));
				// After reversing, the last list item gets sort 1. Server [A, B] plus local-only
				// [C] becomes [C, B, A], stored as 1, 2, 3, so the descending view shows A, B, C:
				// server order first, local extras last.
				Collections.reverse(tempList);
				for (OptionalBean bean : tempList) {
					values.clear();
					if (!VerifyUtils.isEmptyStr(bean.getName())) {
						values.put("_stock_name", bean.getName());
					}
					values.put("_stock_type", bean.getType());
					values.put("_stock_market", bean.getMarket());
					values.put("_stock_code", bean.getCode());
					values.put("_stock_sort", sort);
					values.put("_user_id", "");
					values.put("_stock_clicked_count", bean.getClickedCount());
					values.put("_stock_now", bean.getNow());
					values.put("_stock_open", bean.getOpen());
					values.put("_stock_change_value", bean.getChangeValue());
					values.put("_stock_change_ratio", bean.getChangeRatio());
					values.put("_stock_total_value", bean.getTotalValue());
					values.put("_stock_suspend", bean.getIsSuspend());
					values.put("_stock_volume", bean.getVolume());
					values.put("_stock_turnover", bean.getTurnover());
					values.put("_early_type", bean.getIsSetWarn());
					values.put("_transferType", bean.getTransferType());
					values.put("_is_rong", bean.getFinancingState());
					values.put("_gzfc", bean.getGzfc());
					values.put("_cdr_flag",bean.getCdrState());
					values.put("_sub_type",bean.getSubType());
					// Every row is written under the parameter's group, whatever group the bean
					// carries.
					values.put("_customize_name", customizeName);
					long rows = mDatabaseHelper.insert(dbTabName, values);
					if (rows != -1) {
						sort++;
					}
				}
				// The delete and the inserts share one transaction, so an exception rolls back
				// both; the result is true either way.
				transaction.markSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				transaction.end();
			}
			return Flowable.just(true);
		});
	}

	/**
	 * 修改单个自选股
	 */
	@Override
	public synchronized Flowable<Boolean> updateData(@NonNull OptionalBean bean) {
		// Updates the t_optional row matching the bean's market, code and group. The group value
		// written is the same one matched on, so the row stays in its group.
		ContentValues values = new ContentValues();
		values.put("_stock_type", bean.getType());
		values.put("_customize_name", bean.getCustomizeName());
		values.put("_is_rong", bean.getFinancingState());
		values.put("_transferType", bean.getTransferType());
		values.put("_sub_type",bean.getSubType());
		values.put("_cdr_flag",bean.getCdrState());
		values.put("_gzfc", bean.getGzfc());
		values.put("_stock_suspend", bean.getIsSuspend());
		long rows = mDatabaseHelper.update("t_optional",
		                                   values,
		                                   WHERE_CAUSE,
		                                   bean.getMarket(),
		                                   bean.getCode(),
		                                   bean.getCustomizeName());
		// update returns the number of matched rows, so a call that matches nothing still reports
		// true.
		return rows >= 0 ? Flowable.just(true) : Flowable.just(false);
	}



	/**
	 * 修改自选股名称
	 */
	@Override
	public synchronized Flowable<Boolean> updateData(@NonNull String tabName,@NonNull CustomizeBean customizeBean) {
		// Renames a group: reads its rows once, relabels each bean, then updates the rows matched
		// by the old name while writing the new one.
		String oldName = customizeBean.getCustomizeName();
		String newName = customizeBean.getNewCustomizeName();
		// The three-argument querySort reads t_optional ordered by _stock_sort desc; take(1) stops
		// the update below from re-running this chain when the table changes.
		return querySort("","",oldName).take(1)
				.concatMap(optionalBeans -> {
					for(OptionalBean optionalBean : optionalBeans){
						optionalBean.setCustomizeName(newName);
					}
					// Must use the list overload that takes an explicit group name. The other
					// overloads match on the bean's own group, which now holds the new name and
					// would find no row.
					return updateData(tabName,optionalBeans,oldName);
				});
	}

	/**
	 * 修改单个自选股
	 */
	@Override
	public synchronized Flowable<Boolean> updateData(@NonNull String tabName,
	                                                 @NonNull OptionalBean bean) {
		// Writes the same columns as the single-bean update on t_optional, but on the given table,
		// and also writes the name when it is not empty.
		ContentValues values = new ContentValues();
		if (!TextUtils.isEmpty(bean.getName())) {
			values.put("_stock_name", bean.getName());
		}
		values.put("_stock_type", bean.getType());
		values.put("_customize_name", bean.getCustomizeName());
		values.put("_is_rong", bean.getFinancingState());
		values.put("_transferType", bean.getTransferType());
		values.put("_sub_type",bean.getSubType());
		values.put("_cdr_flag",bean.getCdrState());
		values.put("_gzfc", bean.getGzfc());
		values.put("_stock_suspend", bean.getIsSuspend());
		long rows = mDatabaseHelper.update(tabName,
		                                   values,
		                                   WHERE_CAUSE,
		                                   bean.getMarket(),
		                                   bean.getCode(),
		                                   bean.getCustomizeName());
		return rows >= 0 ? Flowable.just(true) : Flowable.just(false);
	}

	/**
	 * 更新自选股信息
	 */
	@Override
	public synchronized Flowable<Boolean> updateData(@NonNull String tabName,
	                                                 @NonNull List<OptionalBean> dataList) {
		// The shared ContentValues is cleared for each bean so that an optional name never leaks
		// into the next row.
		ContentValues values = new ContentValues();
		boolean isSucess = true;
		BriteDatabase.Transaction transaction = mDatabaseHelper.newTransaction();
		try {
			// Each bean is matched by its own market, code and group, all inside one transaction.
			for (OptionalBean bean : dataList) {
				values.clear();
				if (!TextUtils.isEmpty(bean.getName())) {
					values.put("_stock_name", bean.getName());
				}
				values.put("_stock_type", bean.getType());
				values.put("_customize_name", bean.getCustomizeName());
				values.put("_is_rong", bean.getFinancingState());
				values.put("_transferType", bean.getTransferType());
				values.put("_sub_type",bean.getSubType());
				values.put("_cdr_flag",bean.getCdrState());
				values.put("_gzfc", bean.getGzfc());
				values.put("_stock_suspend", bean.getIsSuspend());
				mDatabaseHelper.update(tabName,
				                       values,
				                       WHERE_CAUSE,
				                       bean.getMarket(),
				                       bean.getCode(),
				                       bean.getCustomizeName());
			}
			transaction.markSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
			// Only a thrown exception yields false; beans that match no row still count as
			// success.
			isSucess = false;
		} finally {
			transaction.end();
		}
		return Flowable.just(isSucess);
	}

	/**
	 * 更新自选股信息
	 */
	@Override
	public synchronized Flowable<Boolean> updateData(@NonNull String tabName,
	                                                 @NonNull List<OptionalBean> dataList,String customizeName) {
		// Used by the group rename. Rows are found by the parameter's group name while
		// _customize_name is set from the bean, so passing the old name with relabelled beans
		// moves them into the new group.
		ContentValues values = new ContentValues();
		boolean isSucess = true;
		BriteDatabase.Transaction transaction = mDatabaseHelper.newTransaction();
		try {
			for (OptionalBean bean : dataList) {
				values.clear();
				if (!TextUtils.isEmpty(bean.getName())) {
					values.put("_stock_name", bean.getName());
				}
				values.put("_stock_type", bean.getType());
				values.put("_customize_name", bean.getCustomizeName());
				values.put("_is_rong", bean.getFinancingState());
				values.put("_transferType", bean.getTransferType());
				values.put("_sub_type",bean.getSubType());
				values.put("_cdr_flag",bean.getCdrState());
				values.put("_gzfc", bean.getGzfc());
				values.put("_stock_suspend", bean.getIsSuspend());
				mDatabaseHelper.update(tabName,
						values,
						WHERE_CAUSE,
						bean.getMarket(),
						bean.getCode(),
						customizeName);
			}
			transaction.markSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
			isSucess = false;
		} finally {
			transaction.end();
		}
		return Flowable.just(isSucess);
	}

	/**
	 * 修改自选股数据中的任意个数的字段
	 */
	@Override
	public synchronized Flowable<Boolean>
	updateData(@NonNull String tabName,
	           @NonNull OptionalBean bean,
	           @NonNull String[] colNames,
	           @NonNull String[] colValue) {
		// Names and values are paired by index, so colValue must be at least as long as colNames,
		// and every value is stored as text; the name is also written when present.
		ContentValues values = new ContentValues();
		if (!TextUtils.isEmpty(bean.getName())) {
			values.put("_stock_name", bean.getName());
		}
		for (int i = 0; i < colNames.length; i++) {
			values.put(colNames[i], colValue[i]);
		}
		long rows = mDatabaseHelper.update(tabName,
		                                   values,
		                                   WHERE_CAUSE,
		                                   bean.getMarket(),
		                                   bean.getCode(),
		                                   bean.getCustomizeName());
		return rows >= 0 ? Flowable.just(true) : Flowable.just(false);
	}


	/**
	 * 更新单个自选股的排序
	 */
	@Override
	public synchronized Flowable<Boolean> updateSort(@NonNull String tabName,
																	 @NonNull String code,
	                                                 @NonNull String market,
	                                                 int sort,String customizeName) {
		// Sets one row's sort value. The parameters arrive as code then market but are bound as
		// market, code, group to fit WHERE_CAUSE.
		ContentValues values = new ContentValues();
		values.put("_stock_sort", sort);
		long rows = mDatabaseHelper.update(tabName, values, WHERE_CAUSE, market, code,customizeName);
		return rows >= 0 ? Flowable.just(true) : Flowable.just(false);
	}

	/**
	 * 更新自选股sort字段
	 */
	@Override
	public synchronized Flowable<Boolean> updateSort(@NonNull List<OptionalBean> dataList) {
		// The values are reused without clearing because only _stock_sort is ever put, and each
		// put overwrites it.
		ContentValues values = new ContentValues();
		boolean isSucess = true;
		BriteDatabase.Transaction transaction = mDatabaseHelper.newTransaction();
		try {
			// The first bean gets the list size and later beans count down, so list order becomes
			// the descending display order; three beans get 3, 2, 1.
			int sort = dataList.size();
			for (OptionalBean optionalBean : dataList) {
				String market = optionalBean.getMarket();
				String code = optionalBean.getCode();
				values.put("_stock_sort", sort);
				int rows = mDatabaseHelper.update
						(
								"t_optional",
								values,
								WHERE_CAUSE,
								market, code,optionalBean.getCustomizeName()
								);
				// The count drops only when a row was updated, so a bean with no matching row uses
				// no value: if the middle of three beans misses, the last one gets 2.
				if (rows > 0) {
					sort --;
				}
			}
			transaction.markSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
			isSucess = false;
		} finally {
			transaction.end();
		}
		return Flowable.just(isSucess);
	}

	/**
	 * 更新自选股排序集合
	 */
	@Override
	public synchronized Flowable<Boolean>
	updateSort(@NonNull String tabName,@NonNull List<OptionalBean> dataList) {
		boolean isSucess = true;
		BriteDatabase.Transaction transaction = mDatabaseHelper.newTransaction();
		// Counts down from size - 1 to 0 whether or not rows match, so three beans get 2, 1, 0.
		int sort = dataList.size();
		// Only SQLException is caught. Any other runtime exception still ends the transaction in
		// finally and then reaches the caller.
		try {
			for (OptionalBean optionalBean : dataList) {
				String market = optionalBean.getMarket();
				String code = optionalBean.getCode();
				ContentValues values = new ContentValues();
				sort--;
				values.put("_stock_sort", sort);
				mDatabaseHelper.update(tabName,
						values,
						WHERE_CAUSE,
						market,
						code,
						optionalBean.getCustomizeName());

			}
			transaction.markSuccessful();
		} catch (SQLException e) {
			e.printStackTrace();
			isSucess = false;
		} finally {
			transaction.end();
		}
		return Flowable.just(isSucess);
	}

	/**
	 * 更新自选股的提醒设置
	 */
	@Override
	public synchronized Flowable<Boolean> updateWarn(@NonNull String code,
	                                                 @NonNull String market,
	                                                 int isWarn,String customizeName) {
		// Writes the alert setting into _early_type for one row of t_optional.
		ContentValues values = new ContentValues();
		values.put("_early_type", isWarn);
		long rows = mDatabaseHelper.update("t_optional", values,
				WHERE_CAUSE,
				market,
				code,
				customizeName);
		return rows >= 0 ? Flowable.just(true) : Flowable.just(false);
	}

	@Override
	public synchronized Flowable<Boolean> updateWarn(@NonNull List<OptionalBean> dataList) {
		// Batch form of updateWarn: each bean carries its own alert value and group, and all
		// updates run in one transaction; as in the sort batch, only SQLException is caught.
		boolean isSucess = true;
		BriteDatabase.Transaction transaction = mDatabaseHelper.newTransaction();
		ContentValues values = new ContentValues();
		try {
			for (OptionalBean optionalBean : dataList) {
				String market = optionalBean.getMarket();
				String code = optionalBean.getCode();
				values.clear();
				values.put("_early_type", optionalBean.getIsSetWarn());
				mDatabaseHelper.update("t_optional",
						values,
						WHERE_CAUSE,
						market,
						code,
						optionalBean.getCustomizeName());

			}
			transaction.markSuccessful();
		} catch (SQLException e) {
			e.printStackTrace();
			isSucess = false;
		} finally {
			transaction.end();
		}
		return Flowable.just(isSucess);
	}

	/**
	 * 删除单个自选股
	 */
	@Override
	public synchronized Flowable<Boolean> delete(@NonNull String tabName,
			@NonNull String market, @NonNull String code,@NonNull String customizeName) {
		// Unlike the updates, a delete that removes nothing reports false.
		int rows = mDatabaseHelper.delete(tabName,
				WHERE_CAUSE,
				market,
				code,
				customizeName);
		return rows > 0 ? Flowable.just(true) : Flowable.just(false);
	}

	/**
	 * 批量删除自选股
	 */
	@Override
	public synchronized Flowable<Boolean> deleteArray(@NonNull String tabName,
                                                      @NonNull List<OptionalBean> list) {
		boolean isSucess = true;
		BriteDatabase.Transaction transaction = mDatabaseHelper.newTransaction();
		try {
			// Deletes each bean's row by market, code and group in one transaction; beans with no
			// stored row are not reported.
			for (OptionalBean bean : list) {
				mDatabaseHelper.delete(tabName,
				                       WHERE_CAUSE,
				                       bean.getMarket(),
				                       bean.getCode(),
						bean.getCustomizeName());
			}
			transaction.markSuccessful();
		} catch (SQLException e) {
			e.printStackTrace();
			isSucess = false;
		} finally {
			transaction.end();
		}
		return Flowable.just(isSucess);
	}

	/**
	 * 删除自选股表中的所有数据
	 */
	@Override
	public synchronized Flowable<Boolean> deleteAll(@NonNull String tabName) {
		// A null where clause removes every row in every group.
		int rows = mDatabaseHelper.delete(tabName, null);
		return rows >= 0 ? Flowable.just(true) : Flowable.just(false);
	}

	/**
	 * 删除自选股表中指定分组的所有数据
	 */
	@Override
	public synchronized Flowable<Boolean> deleteAll(@NonNull String tabName, String customizeName) {
		// Removes only the rows of the given group.
		int rows = mDatabaseHelper.delete(tabName, "_customize_name=?", customizeName);
		return rows >= 0 ? Flowable.just(true) : Flowable.just(false);
	}

	/**
	 * 查询一条股票信息
	 */
	@Override
	public synchronized Flowable<OptionalBean>
	query(@NonNull String market, @NonNull String code, String customizeName) {
		// Live single-row query. It emits a new empty OptionalBean when nothing matches and emits
		// again on every t_optional change; SqlBrite's single-row mapping expects at most one
		// matching row.
		return mDatabaseHelper
				.createQuery("t_optional",
							 "select * from  t_optional"
									 + " where "
									 + WHERE_CAUSE,
							 market,
							 code,
							 customizeName)
				.mapToOneOrDefault(mTaskMapperFunction, new OptionalBean())
				.toFlowable(BackpressureStrategy.BUFFER);
	}

	/**
	 * db 中查询一个自选股
	 */
	@Override
	public synchronized Flowable<List<OptionalBean>>
	query(@NonNull String market, @NonNull String code) {
		// Matches only market and code, so the list holds the stock once for each group it belongs
		// to.
		return mDatabaseHelper
				.createQuery("t_optional",
						"select * from  t_optional"
								+ " where "
								+ WHERE_CAUSE_NOR,
						market,
						code)
				.mapToList(mTaskMapperFunction)
				.toFlowable(BackpressureStrategy.BUFFER);
	}

	/**
	 * db 中查询一个自选股结果(主要检查是否存在该自选股)
	 */
	@Override
	public synchronized OptionalBean
	querySynchronized(@NonNull String market, @NonNull String code, String customizeName){
		// Runs on the calling thread directly against the readable database, so later changes are
		// not emitted. Returns null when no row matches or the query fails.
		OptionalBean bean = null;
		String[] args = new String[]{market,code,customizeName};
		// try-with-resources closes the cursor on every path.
		try(Cursor cursor = mDatabaseHelper.getReadableDatabase().rawQuery("select * from t_optional" +
										" where " +
										WHERE_CAUSE, args)){
			if(cursor.moveToFirst()){
				bean = getOptionalBean(cursor);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return bean;
	}

	/**
	 * 查询所有自选股列表（带排序）
	 */
	@Override
	public Flowable<List<OptionalBean>>
	querySort(@NonNull OptionalType type,
	          @NonNull String orderBy,
	          @NonNull String sortBy,
	          String customizeName,
				int limit) {
		// An empty order column or direction falls back to _stock_sort desc. Both values are
		// pasted into the SQL, so they must be a column name and asc or desc.
		String mOrderBy = orderBy;
		Flowable flowable;
		if (VerifyUtils.isEmptyStr(orderBy)) {
			mOrderBy = "_stock_sort";
		}
		String mSortBy = sortBy;
		if (VerifyUtils.isEmptyStr(sortBy)) {
			mSortBy = "desc";
		}
		String mCustomizeName = customizeName;
		// These three group names are all read from "我的自选"; the type then decides the filter.
		if ("沪深".equals(customizeName) || "港股".equals(customizeName) || "我的持仓".equals(customizeName)) {
			mCustomizeName = "我的自选";
		}
		// Only that group honours the type; any other group returns its rows unfiltered through
		// the four-argument querySort.
		if("我的自选".equals(mCustomizeName)) {
			// ALL returns the whole group. CC reads t_position without a group filter, using the
			// same row mapper, so t_position needs every column getOptionalBean reads.
			if (type == OptionalType.ALL) {
				flowable = querySort(mOrderBy, mSortBy, mCustomizeName,limit);
			} else if (type == OptionalType.CC) {
				//直接从持仓表中查询所有数据
				flowable = mDatabaseHelper
						.createQuery("t_position",
								"select * from t_position" +
										" order by " +
										mOrderBy +
										" " +
										mSortBy +
										" limit 0"+","+limit)
						.mapToList(this::getOptionalBean)
						.toFlowable(BackpressureStrategy.BUFFER);
			} else {
				// The remaining types filter by a list of _stock_type codes; the group name is
				// placed in quotes in the SQL text rather than bound as an argument.
				String where = "_stock_type in " +
						"( "
						+ "0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,18,19,20,21,22,23,24,25,26,27,30,43,44,45,46,64,65,66,71"
						+ " )"
						+ " "
						+" and "
						+ "_customize_name"
						+ " = '" + mCustomizeName + "'";
				// HK swaps in a different list of type codes.
				if (type == OptionalType.HK) {
					where = "_stock_type in " +
							"( "
							+ "98,99,100,101,102,103,104,105,106"
							+ " )"
							+ " "
							+" and "
							+ "_customize_name"
							+ " = '" + mCustomizeName + "'";
				}
				// "limit 0,N" means offset 0 and at most N rows, so a limit of 20 returns the
				// first 20 rows in the chosen order.
				flowable = mDatabaseHelper
						.createQuery("t_optional",
								"select * from t_optional where "
										+ where
										+ " order by "
										+ mOrderBy + " " + mSortBy+
										" limit 0"+","+limit)
						.mapToList(mTaskMapperFunction)
						.toFlowable(BackpressureStrategy.BUFFER);
			}
		}else{
			flowable = querySort(mOrderBy, mSortBy, mCustomizeName,limit);
		}
		return flowable;
	}

	/**
	 * 查询所有自选股列表（带排序）
	 */
	@Override
	public synchronized Flowable<List<OptionalBean>> querySort(@NonNull OptionalType type,
	                                                           @NonNull String orderBy,
	                                                           @NonNull String sortBy,
	                                                           String customizeName) {
		// Same selection as the limited overload above, without a row cap.
		String mOrderBy = orderBy;
		Flowable flowable;
		if (VerifyUtils.isEmptyStr(orderBy)) {
			mOrderBy = "_stock_sort";
		}
		String mSortBy = sortBy;
		if (VerifyUtils.isEmptyStr(sortBy)) {
			mSortBy = "desc";
		}
		String mCustomizeName = customizeName;
		if ("沪深".equals(customizeName) || "港股".equals(customizeName) || "我的持仓".equals(customizeName)) {
			mCustomizeName = "我的自选";
		}
		if("我的自选".equals(mCustomizeName)) {
			if (type == OptionalType.ALL) {
				flowable = querySort(mOrderBy, mSortBy, mCustomizeName);
			} else if (type == OptionalType.CC) {
				//直接从持仓表中查询所有数据
				flowable = mDatabaseHelper
						.createQuery("t_position",
								"select * from t_position" +
										" order by " +
										mOrderBy +
										" " +
										mSortBy)
						.mapToList(this::getOptionalBean)
						.toFlowable(BackpressureStrategy.BUFFER);
			} else {
				String where = "_stock_type in " +
						"( "
						+ "0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,18,19,20,21,22,23,24,25,26,27,30,43,44,45,46,64,65,66,71"
						+ " )"
						+ " "
						+" and "
						+ "_customize_name"
						+ " = '" + mCustomizeName + "'";
				if (type == OptionalType.HK) {
					where = "_stock_type in " +
							"( "
							+ "98,99,100,101,102,103,104,105,106"
							+ " )"
							+ " "
							+" and "
							+ "_customize_name"
							+ " = '" + mCustomizeName + "'";
				}
				flowable = mDatabaseHelper
						.createQuery("t_optional",
								"select * from t_optional where "
										+ where
										+ " order by "
										+ mOrderBy + " " + mSortBy)
						.mapToList(mTaskMapperFunction)
						.toFlowable(BackpressureStrategy.BUFFER);
			}
		}else{
			flowable = querySort(mOrderBy, mSortBy, mCustomizeName);
		}
		return flowable;
	}

	/**
	 * 查询所有自选股列表（带排序）
	 */
	@Override
	public Flowable<List<OptionalBean>> querySort(@NonNull String sortCol,
	                                              @NonNull String sortType,String customizeName,int limit) {
		// Reads one group of t_optional: the sort column and direction default to _stock_sort
		// desc, and at most limit rows are returned from offset 0; a null group name is bound as
		// "null".
		String mSortCol = sortCol;
		if (VerifyUtils.isEmptyStr(sortCol)) {
			mSortCol = "_stock_sort";
		}
		String mSortType = sortType;
		if (VerifyUtils.isEmptyStr(sortType)) {
			mSortType = "desc";
		}
		return mDatabaseHelper
						.createQuery("t_optional",
								"select * from t_optional"
										 + " where "
										+"_customize_name"
								       + " = ?"
								+ " order by " + mSortCol + " " + mSortType
								+" limit 0"+","+limit,
								String.valueOf(customizeName))
						.mapToList(mTaskMapperFunction)
						.toFlowable(BackpressureStrategy.BUFFER);
	}

	/**
	 * 查询所有自选股列表（带排序）return List<OptionalBean>
	 */
	@Override
	public synchronized Flowable<List<OptionalBean>> querySort(@NonNull String sortCol,
	                                                           @NonNull String sortType,String customizeName) {
		// Live list of one group in t_optional; the group rename calls it with both sort arguments
		// empty.
		String mSortCol = sortCol;
		if (VerifyUtils.isEmptyStr(sortCol)) {
			mSortCol = "_stock_sort";
		}
		String mSortType = sortType;
		if (VerifyUtils.isEmptyStr(sortType)) {
			mSortType = "desc";
		}
		return mDatabaseHelper
						.createQuery("t_optional",
								"select * from t_optional"
										 + " where "
										+"_customize_name"
								       + " = ?"
								+ " order by " + mSortCol + " " + mSortType,
								String.valueOf(customizeName))
						.mapToList(mTaskMapperFunction)
						.toFlowable(BackpressureStrategy.BUFFER);
	}

	/**
	 * 查询所有自选股列表（带排序）
	 */
	@Override
	public synchronized Flowable<List<OptionalBean>>
	querySort(@NonNull String tabName,
	          @NonNull String sortCol,
	          @NonNull String sortType,
	          String customizeName) {
		// Same query on any table. The table name is pasted into the SQL and also names the table
		// whose writes re-trigger the query. The inserts and the server sync take their snapshots
		// through this overload.
		String mSortCol = sortCol;
		if (VerifyUtils.isEmptyStr(sortCol)) {
			mSortCol = "_stock_sort";
		}
		String mSortType = sortType;
		if (VerifyUtils.isEmptyStr(sortType)) {
			mSortType = "desc";
		}

		return mDatabaseHelper
				              .createQuery(tabName,
				                           "select * from " + tabName
						                           +" where "+"_customize_name" + " = ?"
				                                   + " order by " + mSortCol + "  " + mSortType,
				                           String.valueOf(customizeName))
				              .mapToList(mTaskMapperFunction)
				              .toFlowable(BackpressureStrategy.BUFFER);

	}

	/**
	 * 查询所有自选股列表
	 */
	@Override
	public synchronized Flowable<List<OptionalBean>> query(@NonNull String tabName) {
		// Every row of the table across all groups, highest sort first; the bulk insert relies on
		// this order when it reverses the list.
		return mDatabaseHelper
				       .createQuery(tabName,
				                    "select * from  "
						                    + tabName
						                    + " order by "
						                    + "_stock_sort"
						                    + " desc ")
				       .mapToList(mTaskMapperFunction)
				       .toFlowable(BackpressureStrategy.BUFFER);
	}

	/**
	 * 设置自选股的点击次数
	 */
	@Override
	public synchronized Flowable<Boolean> insertClickCount(@NonNull String market,
	                                                       @NonNull String code,String customizeName) {
		// Reads the current count once, then writes it plus one, so 4 becomes 5. With no matching
		// row, the default 0 is read, the update touches nothing, and true is still emitted.
		return queryClickedClick(market, code,customizeName).take(1)
				       .flatMap(integer -> {
					       ContentValues values = new ContentValues();
					       values.put("_stock_clicked_count", integer + 1);
					       long rows = mDatabaseHelper.update("t_optional",
					                                          values,
					       		WHERE_CAUSE,
					                                          market,
					                                          code,customizeName);
					       return rows >= 0 ? Flowable.just(true) : Flowable.just(false);
				       });
	}

	/**
	 * 查询自选股的点击次数
	 */
	@Override
	public synchronized Flowable<Integer>
	queryClickedClick(@NonNull String market, @NonNull String code, String customizeName) {
		// The placeholders here run code, market, group, unlike WHERE_CAUSE, and the arguments
		// below follow that order.
		String sql = "select " +
				"_stock_clicked_count" +
				" from " +
				"t_optional" +
				" where " +
				"_stock_code" + " =? " +
				"and " +
				"_stock_market" + " =? " +
				"and " +
				"_customize_name" + " =? ";
		// A missing row yields 0.
		return mDatabaseHelper
				       .createQuery("t_optional", sql, code, market, String.valueOf(customizeName))
				       .mapToOneOrDefault(cursor -> cursor.getInt(0), 0)
				       .toFlowable(BackpressureStrategy.BUFFER);
	}

	/**
	 * 查询自选股列表 个数
	 */
	@Override
	public synchronized Flowable<Integer> count(@NonNull OptionalType type, String customizeName) {
		// Counts rows of one group. CC counts t_position; every other type counts t_optional.
		Flowable flowable;
		String tab = "t_optional";
		if (OptionalType.CC == type) {
			tab = "t_position";
		}
		// ALL and CC count the whole group.
		if (type == OptionalType.ALL || type == OptionalType.CC) {
			String where = " where "
					       + "_customize_name"
						+ " = ?" ;
			flowable = mDatabaseHelper
					           .createQuery(tab,
					                        "select count(*) from "
							                        + tab
							                        + where,
					                        String.valueOf(customizeName))
					           .mapToOneOrDefault(cursor -> (int) cursor.getLong(0), 0)
					           .toFlowable(BackpressureStrategy.BUFFER);
		} else if (type == OptionalType.HK) {
			// HK and HS count only rows whose type is in their own list of codes.
			String where = "_stock_type in " +
					       "( "
					       + "98,99,100,101,102,103,104,105,106"
					       + " )"
					+ " "
					+" and "
			+ "_customize_name"
					+ " = ?";
			// count(*) is read as a long and cast to int; with no match it still returns one row
			// holding 0.
			flowable = mDatabaseHelper
					           .createQuery(tab,
					                        "select count(*) from "
							                        + tab
							                        + " where "
							                        + where,
					                        String.valueOf(customizeName))
					           .mapToOneOrDefault(cursor -> (int) cursor.getLong(0), 0)
					           .toFlowable(BackpressureStrategy.BUFFER);
		} else if (type == OptionalType.HS) {
			String where = "_stock_type in " +
					       "( "
					       + "0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,18,19,20,21,22,23,24,25,26,27,30,64,65,66"
					       + " )"
					+ " "
					+" and "
			+ "_customize_name"
					+ " = ?";
			flowable = mDatabaseHelper
					           .createQuery(tab,
					                        "select count(*) from "
							                        + tab
							                        + " where "
							                        + where,
					                        String.valueOf(customizeName))
					           .mapToOneOrDefault(cursor -> (int) cursor.getLong(0), 0)
					           .toFlowable(BackpressureStrategy.BUFFER);
		} else {
			// Any other type counts the whole group, as ALL does.
			String where = " where "
									+"_customize_name"
			+ " = ?";
			flowable = mDatabaseHelper
					           .createQuery(tab,
					                        "select count(*) from "
							                        + tab + where,
					                        String.valueOf(customizeName))
					           .mapToOneOrDefault(cursor -> (int) cursor.getLong(0), 0)
					           .toFlowable(BackpressureStrategy.BUFFER);
		}
		return flowable;
	}

	/**
	 * 查询自选股表排序字段的最大值，用于批量插入自选股时排序
	 */
	@Override
	public synchronized Flowable<Integer> queryMaxSortValue(@NonNull String table,
                                                            @NonNull String customizeName) {
		// Largest _stock_sort in the group, with 0 as the default when the query yields no row;
		// the batch insert starts numbering from this value plus one.
		return mDatabaseHelper
				.createQuery(table, "select max(" + "_stock_sort" + ") " +
						" from  " + table + " where "
								+"_customize_name"
						+ " = ?",
						String.valueOf(customizeName))
		        .mapToOneOrDefault(cursor -> cursor.getInt(0), 0)
		        .toFlowable(BackpressureStrategy.BUFFER);
	}

	/**
	 * 查询自选股是否存在
	 */
	@Override
	public synchronized Flowable<Map<String, Object>>
	superQuery(OptionalType type,
	           @NonNull String code,
	           @NonNull String market,
	           @NonNull String name,String customizeName) {
		String querSQL;
		String[] params;
		String table = "t_optional";
		// CC searches t_position, and any type other than OTHER searches t_optional; both force
		// the group to "我的自选", and only OTHER keeps the caller's group. A null type also takes the
		// forced branch, since it is not equal to OTHER.
		if (type == OptionalType.CC) {
			customizeName = "我的自选";
			table = "t_position";
		} else if (type != OptionalType.OTHER) {
			customizeName = "我的自选";
			table = "t_optional";
		}

		// Criteria are tried in this order: code with market, code with name, code alone, market
		// alone.
		if (!VerifyUtils.isEmptyStr(code) && !VerifyUtils.isEmptyStr(market)) {
			querSQL = "select * from " + table + " where "
					+ "_stock_code =? and _stock_market =? "
					+ " and "
					+ "_customize_name"
					+ " =?";
			params = new String[]{code, market,customizeName};
		} else if (!VerifyUtils.isEmptyStr(code) && !VerifyUtils.isEmptyStr(name)) {
			//名称同时按 StringUtils.BtoQ 转换后的形式匹配
			querSQL = "select * from " + table + " where "
					+ "_stock_code =? and ("
					+ "_stock_name =? or "
					+ "_stock_name=? ) "
					+ "and "
					+ "_customize_name"
					+ " =?";
			params = new String[]{code,name, StringUtils.BtoQ(name),customizeName};
		} else if (!VerifyUtils.isEmptyStr(code)) {
			querSQL = "select * from " + table + " where "
					+ "_stock_code =? "
					+ " and "
					+ "_customize_name"
					+ " =?";
			params = new String[]{code,customizeName};
		} else if (!VerifyUtils.isEmptyStr(market)) {
			querSQL = "select * from " + table + " where "
					+ "_stock_market =? "
					+ " and "
					+ "_customize_name"
					+ " =?";
			params = new String[]{market,customizeName};
		} else {
			// With neither code nor market the call throws at once, before any Flowable is built.
			throw new ParamterWrongException();
		}

		// Emits a four-entry map for the match, or an empty map when nothing matches, so callers
		// can test existence with isEmpty.
		return mDatabaseHelper
				       .createQuery(table, querSQL, params)
				       .mapToOneOrDefault(cursor -> {
					       Map<String, Object> map = new HashMap<>(4);
					       map.put("_stock_name",
					               cursor.getString(cursor.getColumnIndex("_stock_name")));
					       map.put("_stock_type",
					               cursor.getInt(cursor.getColumnIndex("_stock_type")));
					       map.put("_stock_change_ratio",
					               cursor.getDouble(cursor.getColumnIndex("_stock_change_ratio")));
					       map.put("_stock_suspend",
					               cursor.getInt(cursor.getColumnIndex("_stock_suspend")));
					       return map;
				                  }, new HashMap<String, Object>(0))
				       .toFlowable(BackpressureStrategy.BUFFER);
	}

	@NonNull
	private OptionalBean getOptionalBean(@NonNull Cursor cursor) {
		// Reads each column by name, so any table mapped here (t_optional, t_position, or a table
		// passed by name) must contain all of these columns.
		OptionalBean osb = new OptionalBean();
		osb.setMarket(cursor.getString(cursor.getColumnIndex("_stock_market")));
		osb.setName(cursor.getString(cursor.getColumnIndex("_stock_name")));
		osb.setCode(cursor.getString(cursor.getColumnIndex("_stock_code")));
		osb.setNow(cursor.getFloat(cursor.getColumnIndex("_stock_now")));
		osb.setChangeRatio(cursor.getFloat(cursor.getColumnIndex("_stock_change_ratio")));
		osb.setSort(cursor.getInt(cursor.getColumnIndex("_stock_sort")));
		osb.setType(cursor.getInt(cursor.getColumnIndex("_stock_type")));
		osb.setOpen(cursor.getFloat(cursor.getColumnIndex("_stock_open")));
		osb.setChangeValue(cursor.getFloat(cursor.getColumnIndex("_stock_change_value")));
		osb.setTotalValue(cursor.getFloat(cursor.getColumnIndex("_stock_total_value")));
		int isSuspend = cursor.getInt(cursor.getColumnIndex("_stock_suspend"));
		// A stored 0 becomes an empty string and any other value becomes its decimal text, so 1
		// becomes "1".
		osb.setIsSuspend(isSuspend == 0 ? "" : isSuspend + "");
		osb.setClickedCount(cursor.getInt(cursor.getColumnIndex("_stock_clicked_count")));
		osb.setUserId(cursor.getString(cursor.getColumnIndex("_user_id")));
		osb.setVolume(cursor.getFloat(cursor.getColumnIndex("_stock_volume")));
		osb.setTurnover(cursor.getFloat(cursor.getColumnIndex("_stock_turnover")));
		osb.setIsSetWarn(cursor.getInt(cursor.getColumnIndex("_early_type")));
		osb.setFinancingState(cursor.getString(cursor.getColumnIndex("_is_rong")));
		osb.setGzfc(cursor.getString(cursor.getColumnIndex("_gzfc")));
		osb.setTransferType(cursor.getString(cursor.getColumnIndex("_transferType")));
		osb.setLastClosePrice(cursor.getFloat(cursor.getColumnIndex("_yesterday_price")));
		osb.setHeightPrice(cursor.getFloat(cursor.getColumnIndex("_height_price")));
		osb.setLowPrice(cursor.getFloat(cursor.getColumnIndex("_low_price")));
		osb.setFlux(cursor.getFloat(cursor.getColumnIndex("_flux")));
		osb.setHsl(cursor.getFloat(cursor.getColumnIndex("_hsl")));
		osb.setVolRate(cursor.getFloat(cursor.getColumnIndex("_vol_rate")));
		osb.setWb(cursor.getFloat(cursor.getColumnIndex("_wb")));
		osb.setPgr(cursor.getFloat(cursor.getColumnIndex("_pgr")));
		osb.setSjl(cursor.getFloat(cursor.getColumnIndex("_sjl")));
		osb.setCdrState(cursor.getString(cursor.getColumnIndex("_cdr_flag")));
		osb.setSubType(cursor.getString(cursor.getColumnIndex("_sub_type")));
		osb.setCustomizeName(cursor.getString(cursor.getColumnIndex("_customize_name")));
		return osb;
	}
}
