/*
 * Parses broker lists and resolves participant ids against a cached id table. parseBrokers splits
 * a payload into groups, then records, then fields, building one BrokerInfoItem per record tagged
 * with the index of its group. parseHkParticipants turns a comma-separated id list into a single
 * OrderQuantityItem, filling the shared HkParticipantCache from XmlModel on first use.
 */
package com.drateto.core.parser;

import com.drateto.core.BrokerInfoItem;
import com.drateto.core.HkParticipantCache;
import com.drateto.core.OrderQuantityItem;
import com.drateto.core.model.XmlModel;
import com.drateto.core.response.BrokerInfoResponse;

import java.util.ArrayList;
import java.util.Hashtable;

public class BrokerInfoParser {
	private static final String[] brokerFieldNames = { "id", "corp", "corporation"};

	public static BrokerInfoResponse parseBrokers(String result) {
		BrokerInfoResponse brokerInfoResponse = new BrokerInfoResponse();
		// For a null or empty payload the list is never created and keeps the response's default.
		if (result != null && result.length() > 0) {
			brokerInfoResponse.list = new ArrayList<BrokerInfoItem>();

			String[] subSeparator = result.split(SeparatorConstants.SUB_SEPARATOR);

			// The group index becomes state: every record in the second group gets state 1.
			for (int j = 0; j < subSeparator.length; j++) {
				String[] brokerInfoArray = subSeparator[j].split(SeparatorConstants.RECORD_SEPARATOR);
				for (String tmpBrokerInfo : brokerInfoArray) {
					String[] brokerItemArray = tmpBrokerInfo.split(SeparatorConstants.FIELD_SEPARATOR);
					BrokerInfoItem brokerItem = new BrokerInfoItem();
					// Exactly three fields fill id, corp and corporation; any other non-zero count
					// keeps only the first field as id. The item is added even when no field was
					// read.
					if (brokerItemArray.length == brokerFieldNames.length) {
					    brokerItem.id = brokerItemArray[0];
                        brokerItem.corp = brokerItemArray[1];
                        brokerItem.corporation = brokerItemArray[2];
                        brokerItem.state = j;
                    } else if (brokerItemArray.length > 0) {
                        brokerItem.id = brokerItemArray[0];
                        brokerItem.state = j;
                    }
					brokerInfoResponse.list.add(brokerItem);
				}
			}
		}

		return brokerInfoResponse;
	}

    /**
     * Returns null for null or empty input; otherwise a one-element list whose item holds the
     * parallel lists ID_ and QUANTITY_, one index per id. Example: " 12, 34 " gives ids "12" and
     * "34"; an id missing from the table, or a null table, gets "".
     */
    public static ArrayList<OrderQuantityItem> parseHkParticipants(String msg){
        if (msg != null && msg.length() != 0) {
            String idList = msg.trim();

            String[] part = idList.split(",");
            ArrayList<OrderQuantityItem> orderQuantityItems = new ArrayList<OrderQuantityItem>();
            OrderQuantityItem item = new OrderQuantityItem();
            item.QUANTITY_ = new ArrayList<String>(part.length);
            item.ID_ = new ArrayList<String>(part.length);

            // The cache is filled from XmlModel only when no instance exists yet, and later calls
            // reuse it.
            if(HkParticipantCache.getInstance() == null){
                HkParticipantCache.setInstance(XmlModel.getInstance().getAllHkParticipant());
            }

            final Hashtable<String, String> hkParticipantSet = HkParticipantCache.getInstance().HkParticipantItems;

            for (int i = 0, len = part.length; i < len; i++) {
                item.ID_.add(i, part[i].trim());
                if(hkParticipantSet == null){
                    item.QUANTITY_.add(i, "");
                }else{
                    item.QUANTITY_.add(i, hkParticipantSet.get(part[i].trim()) == null ? "": hkParticipantSet.get(part[i].trim()));
                }
            }

            orderQuantityItems.add(item);

            return orderQuantityItems;
        }

        return null;
    }
}
