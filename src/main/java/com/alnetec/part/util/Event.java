package com.alnetec.part.util;

import java.util.List;

/*==========================================
 *活动实体类
 *============================================*/
public class Event {
	//活动id
	public String id;
	//活动主题
	public String title;
	//活动发起者
	public String orig_nick;
	//活动链接地址
	public String to;
	//状态
	public int status;
	//单次活动美好事项标签
	public List<String> tags;
	//报名截止时间
	public String join_end_time;
	//已报名人数
	public String count;
	//领队
	public List<String> leaders;
	//活动开始时间
	public String start_time;
	//图片
	public List<String> images;
	
}
