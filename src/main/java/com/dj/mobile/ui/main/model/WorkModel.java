/*
 * Fetches the job home channels and turns the filter part of a job-list response into the
 * FilterItem headers that the work screen's filter bar shows. The filter path maps the raw JobBean
 * into four items in a fixed order (city, industry, salary, job type) before the io_main
 * transformer is applied, so the presenter only receives the finished list.
 */
package com.dj.mobile.ui.main.model;

import com.dj.core.baserx.RxSchedulers;
import com.dj.mobile.api.Api;
import com.dj.mobile.bean.JobBean;
import com.dj.mobile.bean.JobHomeBean;
import com.dj.mobile.ui.main.contract.WorkContract;
import com.dj.mobile.widget.filter.FilterItem;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class WorkModel implements WorkContract.Model {
    @Override
    public Observable<JobHomeBean> requireWorkChannels() {
        return Api.getDefault(4)
                .getJobHomeList(Api.getCacheControl())
                .compose(new RxSchedulers<JobHomeBean>().io_main());
    }

    /**
     * Only the filter block of the job-list response is used. If any of the three filter lists is
     * null, the for-each throws inside map and the subscriber receives it as an error.
     */
    @Override
    public Observable<List<FilterItem>> requireWorkFliter() {
        //职位筛选头
        return Api.getDefault(4).getJobList(1,null,0,null,null,null)
                .map(new Func1<JobBean, List<FilterItem>>() {
                    @Override
                    public List<FilterItem> call(JobBean jobBean) {
                        List<FilterItem> list = new ArrayList<>();
                        //城市
                        FilterItem filterCity =new FilterItem();
                        // The city item is type 2 and carries the current city as plain content
                        // rather than a list of choices.
                        filterCity.setTitle("当前城市");
                        filterCity.setType(2);
                        filterCity.setContent(jobBean.getFilter().getCurrent_city());
                        list.add(filterCity);
                        //行业
                        FilterItem filterIndustry = new FilterItem();
                        filterIndustry.setTitle("当前行业");
                        filterIndustry.setType(1);
                        List<FilterItem.DataBean> industry = new ArrayList<>();
                        // Each choice list starts with an id-0 "不限" (no limit) entry, so picking
                        // it means no filter. For example, three industries from the server give a
                        // four-entry list with that entry first.
                        industry.add(new FilterItem.DataBean(0,"不限"));
                        for (JobBean.FilterBean.IndustryBean bean : jobBean.getFilter().getIndustry()) {
                            industry.add(new FilterItem.DataBean(bean.getId(),bean.getName()));
                        }
                        filterIndustry.setDatas(industry);
                        list.add(filterIndustry);
                        //薪资
                        FilterItem filterSalary = new FilterItem();
                        filterSalary.setTitle("薪资范围");
                        filterSalary.setType(1);
                        List<FilterItem.DataBean> salary = new ArrayList<>();
                        salary.add(new FilterItem.DataBean(0,"不限"));
                        for (JobBean.FilterBean.SalaryBean bean : jobBean.getFilter().getSalary()) {
                            // Salary and job-type entries use their value field as id and text as
                            // label, whereas industries use id and name.
                            salary.add(new FilterItem.DataBean(bean.getValue(),bean.getText()));
                        }
                        filterSalary.setDatas(salary);
                        list.add(filterSalary);
                        //工作类型
                        FilterItem filterJobType = new FilterItem();
                        filterJobType.setTitle("工作类型");
                        filterJobType.setType(1);
                        List<FilterItem.DataBean> jobType = new ArrayList<>();
                        jobType.add(new FilterItem.DataBean(0,"不限"));
                        for (JobBean.FilterBean.JobNatureBean bean : jobBean.getFilter().getJob_nature()) {
                            jobType.add(new FilterItem.DataBean(bean.getValue(),bean.getText()));
                        }
                        filterJobType.setDatas(jobType);
                        list.add(filterJobType);

                        return list;
                    }
                }).compose(new RxSchedulers<List<FilterItem>>().io_main());

    }
}
