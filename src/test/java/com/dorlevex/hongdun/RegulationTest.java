package com.dorlevex.hongdun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.junit.Test;

/** 政策法规, categories → a category's policies → a policy's text. */
public class RegulationTest extends AppTestSupport {

	private void openCategories() {
		launch();
		tapHome("政策法规");
		waitUntil(() -> shown(top()).contains("规范性文件"));
	}

	@Test
	public void categoryListsItsPoliciesAndAPolicyShowsItsText() {
		openCategories();
		assertEquals("政  策  法  规\n法律法规\n\n部门规章\n\n规范性文件\n\n", shown(top()));

		tapRow("法律法规");
		waitUntil(() -> shown(top()).contains("食品安全法"));
		String policies = shown(top());
		assertTrue(policies, policies.contains("消费者权益保护法"));
		assertFalse(policies, policies.contains("企业信息公示暂行条例"));

		tapRow("消费者权益保护法");
		String policy = shown(top());
		assertTrue(policy, policy.contains("消费者权益保护法"));
		assertTrue(policy, policy.contains("第一章 总则"));
		assertTrue(policy, policy.contains("第一条 为保护消费者的合法权益，制定本法。"));
		assertFalse(policy, policy.contains("<p>"));
	}

	@Test
	public void categoryWithoutPoliciesSaysSoAndGoesBack() {
		openCategories();
		tapRow("规范性文件");
		waitUntil(() -> "未查询到数据！".equals(toast()));
		assertEquals(1, main.getSupportFragmentManager().getBackStackEntryCount());
		assertTrue(shown(top()).contains("部门规章"));
	}
}
