/*
 * An API response whose payload bundles a join count, a Paging object and a list of BucketTopic
 * entries.
 */
package com.belrelor.mls.domain.entity.response;

import com.belrelor.mls.domain.entity.BucketTopic;
import com.belrelor.mls.domain.entity.Paging;

import java.util.List;

public class BucketTopicResponse extends ApiResponse {

	private Data data;

	public Data getData() {
		return data;
	}
	public void setData(Data data) {
		this.data = data;
	}

	/**
	 * Declared static, so it can be created without an enclosing response instance. joinCnt reads
	 * 0 until set, while paginator and bucketJoinList stay null until set.
	 */
	public static class Data {

		private int joinCnt;

		private Paging paginator;

		private List<BucketTopic> bucketJoinList;

		public int getJoinCnt() {
			return joinCnt;
		}

		public void setJoinCnt(int joinCnt) {
			this.joinCnt = joinCnt;
		}

		public Paging getPaginator() {
			return paginator;
		}

		public void setPaginator(Paging paginator) {
			this.paginator = paginator;
		}

		public List<BucketTopic> getBucketJoinList() {
			return bucketJoinList;
		}

		public void setBucketJoinList(List<BucketTopic> bucketJoinList) {
			this.bucketJoinList = bucketJoinList;
		}
	}
}
